package com.raldevia.shankh.Api;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Builds the form bodies of the web service's requests.
 */
public class RequestBuilder {

    /**
     * The more-apps request for one category of apps.
     */
    public static RequestBody Moregames(int categoryId) {
        return new FormBody.Builder()
                .add("img_cat_id", String.valueOf(categoryId))
                .build();
    }
}
