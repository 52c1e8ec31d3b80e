package com.melvitra.kcwc.mvp.model;

import io.reactivex.z;

import java.io.Serializable;
import java.util.Map;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.o;

public interface EditCustomerService {

    /**
     * Saves an edited customer record at friend/friend/edit; the reply carries an
     * AddCustomerModel.
     */
    @o(a = "friend/friend/edit")
    @e
    z<ResponseMessage<AddCustomerModel>> saveCustomerDetail(@d_2 Map<String, Serializable> map);

}
