/*
 * Receives one sign's fortune for a period other than a year.
 */
package com.welterel.app.iviews;

import com.welterel.app.entities.constellation.DayConstellation;

public interface IGetConstellationView {

    void getConstellationSuccess(DayConstellation data);
}
