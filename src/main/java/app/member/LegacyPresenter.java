/*
 * Deprecated presenter with an Object view type and no methods of its own.
 */
package app.member;

import app.mvp.BasePresenter2;

@Deprecated
public class LegacyPresenter extends BasePresenter2<Object> {
}
