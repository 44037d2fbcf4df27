// Stand-in for the Facebook SDK 3.x Response the app calls; it carries nothing, the user comes in the callback.
package com.facebook;

public class Response {
}
