package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.entity.PathItem;

import io.reactivex.z;

import okhttp3.ad;
import okhttp3.af;
import okhttp3.y;

import retrofit2.b.a_2;
import retrofit2.b.f;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;
import retrofit2.b.x;

/**
 * All three uploadImage overloads share one path. Only their parameter types tell them apart.
 */
public interface UploadAvatarService {
    @o(a = "attachment/upload")
    z<ResponseMessage<PathItem>> uploadImage(@a_2 ad img);


    /**
     * The name string carries its own quote marks so that a file name is sent along with the field
     * name.
     */
    @l
    @o(a = "attachment/upload")
    z<ResponseMessage<PathItem>> uploadImage(@q(a = "file\"; filename=\"img_file.png") ad img,@q(a = "module") ad module,@q(a = "itemid") ad itemid,@q(a = "token")ad token);


    @l
    @o(a = "attachment/upload")
    z<ResponseMessage<PathItem>> uploadImage(@q y.c_2 video, @q(a = "module") ad module, @q(a = "itemid") ad itemid, @q(a = "token")ad token);

    /**
     * The full URL is passed at call time rather than fixed in an annotation.
     */
    @f
    z<af> getInputStream(@x String url);

    @l
    @o(a = "publics/public_interface/uplod_file")
    z<ResponseMessage> uploadFile(@q(a = "file\"; filename=\"avatar.png\"") ad img);

}
