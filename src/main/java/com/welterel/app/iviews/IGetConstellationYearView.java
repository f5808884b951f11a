/*
 * Receives one sign's yearly fortune, which arrives in its own type.
 */
package com.welterel.app.iviews;

import com.welterel.app.entities.constellation.YearConstellation;

public interface IGetConstellationYearView {

    void getConstellationYearSuccess(YearConstellation data);
}
