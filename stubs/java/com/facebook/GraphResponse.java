// Stand-in for the Facebook Android SDK's GraphResponse: the response object passed next to the
// JSON result of a Graph request. The app reads nothing from it.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
