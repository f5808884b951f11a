/*
 * Asks the model for a day constellation by type and name and passes the result to the view;
 * failures fall to the base onFailure, which does nothing.
 */
package com.welterel.app.presenters;

import com.welterel.app.entities.constellation.DayConstellation;
import com.welterel.app.iviews.IGetConstellationView;
import com.welterel.app.models.GetConstellationModel;

public class GetConstellationPresenter extends BasePresenter<IGetConstellationView,GetConstellationModel,DayConstellation> {


    public GetConstellationPresenter(Object mRxObject) {
        super(mRxObject);
    }

    public void getConstell(String type, String consName) {
        mModel.getConstellation(type, consName);
    }

    @Override
    public void onSuccess(DayConstellation data) {
        mIview.getConstellationSuccess(data);
    }


}
