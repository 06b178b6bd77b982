/*
 * Checks how ResponseCallback routes each kind of answer from the BackendServer that AppTestBase
 * starts. A successful answer reaches onSuccess, and the deleted-episode case is posted on
 * EventBus without reaching either override. Other error codes reach onFailure and show a toast,
 * and a refused connection reaches onFailure as code -2. Each test subscribes a callback that
 * writes one line per call into calls. Because every assertion follows subscribe directly, each
 * test expects the callback to have run by the time subscribe returns.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.response.AppLoginResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.zenlenix.model.ResEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import bus.EventMessage;
import config.AppConfig;

/**
 * ResponseCallback against the backend stand-in: each answer code takes its branch.
 */
public class ResponseCallbackTest extends AppTestBase {
    /**
     * One line per callback call, either "success <body>" or "failure <code>". JUnit makes a new
     * instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> ResponseCallback<T> callback() {
        return new ResponseCallback<T>() {
            @Override
            public void onSuccess(ResEntity<T> t) {
                calls.add("success " + t.getBody());
            }

            @Override
            public void onFailure(String code, String message, String rawBody) {
                // Calling super first keeps the base failure handling; the last two tests read the
                // toast they expect from it.
                super.onFailure(code, message, rawBody);
                calls.add("failure " + code);
            }
        };
    }

    @Test
    public void successReachesOnSuccess() {
        // The version request is expected to succeed, giving exactly one "success " line.
        ApiClient.getInstance().getApiService().getVersion().subscribe(this.<AppUpdateResponse>callback());
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0).startsWith("success "));
    }

    @Test
    public void deletedEpisodeIsPostedOnTheBus() {
        List<EventMessage> heard = new ArrayList<>();
        EventBus.getInstance().subscribe(heard::add);
        PlaySingleEpisodeRequest request = new PlaySingleEpisodeRequest();
        request.movieId = "999";
        request.episodeId = "999001";
        // The backend treats episode 999001 of movie 999 as deleted, so neither override may run
        // and "episode_deleted" must be the latest bus message.
        ApiClient.getInstance().getApiService().loadSingleEpisode(request).subscribe(this.<PlaySingleEpisodeResponse>callback());
        assertEquals(0, calls.size());
        // This throws if nothing at all was posted on the bus.
        assertEquals("episode_deleted", heard.get(heard.size() - 1).getTag());
    }

    @Test
    public void otherCodesReachOnFailureAndToastTheMessage() {
        LoginRequest request = new LoginRequest();
        request.phone = "13800009901";
        request.code = "0000";
        // Code "0000" is expected to be refused with a code beginning with 4.
        ApiClient.getInstance().getApiService().login(request).subscribe(this.<AppLoginResponse>callback());
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0).startsWith("failure 4"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedConnectionArrivesAsMinusTwo() {
        String backend = AppConfig.baseUrl;
        // Port 1 on the local host refuses the connection.
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        try {
            // A new ApiClient is used here rather than the shared one, which was built with the
            // earlier baseUrl; the finally block restores the address for later tests.
            new ApiClient().getApiService().getVersion().subscribe(this.<AppUpdateResponse>callback());
        } finally {
            AppConfig.baseUrl = backend;
        }
        // The two spaces mean the code arrives as " -2", with a leading space.
        assertEquals("[failure  -2]", calls.toString());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
