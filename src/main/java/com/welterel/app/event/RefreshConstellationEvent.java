package com.welterel.app.event;

/**
 * Posted when another sign is picked; the pages request their fortune again.
 */
public class RefreshConstellationEvent {

    private String constellation;

    public RefreshConstellationEvent(String constellation) {
        this.constellation = constellation;
    }

    public String getConstellation() {
        return constellation;
    }
}
