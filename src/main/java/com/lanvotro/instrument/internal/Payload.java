package com.lanvotro.instrument.internal;

/**
 * Data that {@link BeaconSender} sends.
 */
public interface Payload {
    /**
     * @return the request body
     */
    byte[] getBytes();

    /**
     * @return the value handed to the transport queue
     */
    String getEventName();
}
