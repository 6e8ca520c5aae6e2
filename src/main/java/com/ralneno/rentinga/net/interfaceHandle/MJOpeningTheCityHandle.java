/*
 * Loads the list of opened cities with a parameterless GET and passes the outcome to
 * ICommonListener. The anonymous MJCallback's nested type argument,
 * ResponseModel<List<MJOpeningTheCityModel>>, lets fastjson build the list elements as typed
 * models. A success status passes the list, any other status passes the server message, and a
 * failure passes FAIL with the error key.
 */
package com.ralneno.rentinga.net.interfaceHandle;

import com.lzy.okgo.model.Response;
import com.ralneno.rentinga.config.ApiConfig;
import com.ralneno.rentinga.interf.ICommonListener;
import com.ralneno.rentinga.model.MJOpeningTheCityModel;
import com.ralneno.rentinga.net.OkGoUtil;
import com.ralneno.rentinga.net.callbck.MJCallback;
import com.ralneno.rentinga.net.model.HttpRequestCode;
import com.ralneno.rentinga.net.model.ResponseModel;

import java.util.List;

public class MJOpeningTheCityHandle {

    private static volatile MJOpeningTheCityHandle instance = null;

    public static MJOpeningTheCityHandle getInstance() {
        if (instance == null) {
            synchronized (MJOpeningTheCityHandle.class) {
                if (instance == null) {
                    instance = new MJOpeningTheCityHandle();
                }
            }
        }
        return instance;
    }

    public void reqGetOpeningTheCityApi(Object tag, ICommonListener commonListener){

        // The raw type of the nested argument is still ResponseModel, so this reply also goes
        // through MJCallback's not-logged-in check.
        OkGoUtil.getInstance().get(ApiConfig.mj_opening_the_city_api, tag, new MJCallback<ResponseModel<List<MJOpeningTheCityModel>>>() {
            @Override
            public void onSuccess(Response<ResponseModel<List<MJOpeningTheCityModel>>> response) {
                if(response.body().status==HttpRequestCode.SUCCESS){
                    // On success the data is the parsed list as returned, and a missing data field
                    // would reach the listener as null.
                    commonListener.onResult(response.body().status, null, response.body().data);
                }else{
                    commonListener.onResult(response.body().status, response.body().message, null);
                }
            }

            @Override
            public void onError(Response<ResponseModel<List<MJOpeningTheCityModel>>> response) {
                super.onError(response);
                // super.onError runs first and shows the toast before the listener hears of the
                // failure.
                commonListener.onResult(HttpRequestCode.FAIL, "ERROR_CONNECTION_FAILED", null);
            }
        });
    }

}
