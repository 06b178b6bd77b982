/*
 * Rebuilds each outgoing request with a "token" header taken from the user model, then passes it
 * down the OkHttp chain.
 */
package base;

import com.zenlenix.model.UserModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token with every request.
 */
public class AppInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = UserModel.getInstance().getToken();
        // An empty token sends the request with no token header at all.
        if (!token.isEmpty()) {
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
