/*
 * Uses the same model class as the day presenter but types its result as YearConstellation and
 * hands it to the view's year callback; failures reach only the empty base onFailure.
 */
package com.welterel.app.presenters;

import com.welterel.app.entities.constellation.YearConstellation;
import com.welterel.app.iviews.IGetConstellationYearView;
import com.welterel.app.models.GetConstellationModel;

public class GetConstellationYearPresenter extends BasePresenter<IGetConstellationYearView,GetConstellationModel,YearConstellation> {


    public GetConstellationYearPresenter(Object mRxObject) {
        super(mRxObject);
    }

    public void getConstell(String type, String consName) {
        mModel.getConstellation(type, consName);
    }

    @Override
    public void onSuccess(YearConstellation data) {
        mIview.getConstellationYearSuccess(data);
    }


}
