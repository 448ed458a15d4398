package com.sqwan.msdk.api;

/**
 * Stand-in for the SQ game SDK's push message listener.
 */
public interface SQPushTransmitMessageListener {

    void onReceiveTransmitMessage(String msg);
}
