/*
 * Downloads a file from a given URL with basic authentication and writes the response stream
 * straight to a destination file, without building an HttpResponse. readResponse reads the status,
 * logs an auth failure on 401, then streams the body to disk. The path returned by that write is
 * kept for getFilePath, which stays null until a response has been read.
 */
package de.rendavia.mticket.request.resource;

import android.content.Context;

import de.rendavia.mticket.network.HttpHeaders;
import de.rendavia.mticket.request.BasicAuthHttpRequest;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.services.resources.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Request for downloading resources, i.e. files
 */
public class ResourceDownloadRequest extends BasicAuthHttpRequest {
    private final File outputFile;
    private String filePath = null;

    public ResourceDownloadRequest(Context ctx, URL aUrl, File destinationFile) {
        super(ctx, aUrl);
        outputFile = destinationFile;
    }

    public boolean needsSession() { return true; }

    @Override
    public HttpResponse readResponse(HttpURLConnection connection) throws IOException {
        // status part of the response
        HttpResponseStatus status = new HttpResponseStatus();
        status.setStatusCode(connection.getResponseCode());
        status.setStatusCodeMessage(connection.getResponseMessage());
        HttpHeaders header = new HttpHeaders(connection.getHeaderFields());

        if (status.getStatusCode() == 401) {
            logAuthFailure();
        }

        // For status codes of 400 and above, HttpURLConnection.getInputStream throws an
        // IOException, so after a 401 is logged the method ends by throwing rather than writing a
        // file.
        filePath = FileUtils.writeStreamToFile(connection.getInputStream(), outputFile, true);

        // No HttpResponse object exists for this request; callers read the result through
        // getFilePath.
        return null;
    }

    @Override
    public Object parseResponse(HttpResponse response) { return null; }


    public String getFilePath() { return filePath; }
}
