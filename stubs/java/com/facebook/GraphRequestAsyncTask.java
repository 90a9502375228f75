// Stand-in for the Facebook Android SDK's GraphRequestAsyncTask: the task GraphRequest.executeAsync
// hands back. It runs the request from the main thread's queue.
package com.facebook;

public class GraphRequestAsyncTask implements Runnable {

    private final GraphRequest request;

    GraphRequestAsyncTask(GraphRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.complete();
    }
}
