package com.rensatia.skits.model.response;

/**
 * AppStartResponse，实体类为空
 * */
public class AppStartResponse {

}
