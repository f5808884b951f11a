package com.welterel.app.models.api;

import com.welterel.app.entities.ChinaCalendar;
import com.welterel.app.entities.HistoryToday;
import com.welterel.app.entities.constellation.DayConstellation;
import com.welterel.app.entities.constellation.YearConstellation;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * juhe paths, relative to RxApp's base URL.
 */
public interface JuheService {

    //万年历 date: yyyy-M-d
    @GET("calendar/day")
    Flowable<ChinaCalendar> getCalendar(@Query("date") String date, @Query("key") String key);

    //历史上的今天 date: M/d
    @GET("todayOnhistory/queryEvent.php")
    Flowable<HistoryToday> getHistory(@Query("date") String date, @Query("key") String key);

    //星座运势 type: today, tomorrow, week, nextweek, month
    @GET("constellation/getAll")
    Flowable<DayConstellation> getConstellation(@Query("consName") String consName, @Query("type") String type, @Query("key") String key);

    //星座运势 type: year
    @GET("constellation/getAll")
    Flowable<YearConstellation> getConstellationYear(@Query("consName") String consName, @Query("type") String type, @Query("key") String key);
}
