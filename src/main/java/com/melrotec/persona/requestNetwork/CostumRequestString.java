/*
 * Sends a Volley request whose body parameters are the map given to the constructor, decodes the
 * response bytes into a String and passes it to the success listener. Volley calls
 * parseNetworkResponse on its network thread, then deliverResponse or deliverError with the
 * outcome.
 */
package com.melrotec.persona.requestNetwork;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * String request that hands the map given to the constructor to the request and
 * passes the response body as a string to the listener.
 */
public class CostumRequestString extends Request {
    private Response.Listener<String> listener;
    private Response.ErrorListener errorListener;
    private Map<String, String> headers;

    public CostumRequestString(int method, String url, Map<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.headers = headers;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response result;
        try {
            // Decodes with the charset named in the response's Content-Type header, and Volley's
            // default charset when none is named.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(new String(parsed),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset becomes a ParseError, which Volley routes to deliverError and
            // so to the error listener.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        this.errorListener.onErrorResponse(volleyError);
    }


    @Override
    protected void deliverResponse(Object response) {
        // The class extends the raw Request type, so Volley calls this Object overload; the cast
        // forwards to the String version.
        deliverResponse((String) response);
    }

    protected void deliverResponse(String response) {
        this.listener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() {
        // The constructor's map is returned as body parameters, not as HTTP headers.
        return headers;
    }
}
