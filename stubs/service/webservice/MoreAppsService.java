// Stand-in for the more-apps web service, which can't be reached from here: a MockWebServer
// dispatcher that answers with the apps of the posted category from more_apps.json beside it.
package webservice;

import com.raldevia.shankh.Raldevia;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsService extends Dispatcher {

    private final JSONArray apps;

    public MoreAppsService() throws JSONException {
        InputStream data = MoreAppsService.class.getResourceAsStream("more_apps.json");
        apps = new JSONArray(new Scanner(data, "UTF-8").useDelimiter("\\A").next());
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // the form body is img_cat_id=<category>
        HttpUrl form = HttpUrl.parse("http://form/?" + request.getBody().clone().readUtf8());
        String category = form.queryParameter("img_cat_id");
        try {
            JSONArray data = new JSONArray();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (app.getString("img_cat_id").equals(category)) {
                    data.put(app);
                }
            }
            return new MockResponse().setBody(new JSONObject().put("status", 1).put("data", data).toString());
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    /** Starts the service here and sends Raldevia.client's requests to it, path kept. */
    public static MockWebServer start() throws IOException, JSONException {
        final MockWebServer server = new MockWebServer();
        server.setDispatcher(new MoreAppsService());
        server.start();
        Raldevia.client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme("http").host(server.getHostName()).port(server.getPort()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
        }).build();
        return server;
    }
}
