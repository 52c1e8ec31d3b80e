/*
 * Builds one Flowable of Resource states for data that lives in a local store and is refreshed
 * from the network. A network fetch subscribes to createCall on the io scheduler, stores the
 * payload through saveCallResult, then reads the store again. With no network, or with cacheFirst,
 * stored data is emitted before the refreshed data; otherwise only the network path runs. Each
 * subscriber gets LOADING first, then SUCCESS values or a single ERROR, delivered on the main
 * thread. Both sources are deferred, so the abstract methods run only at subscription, after the
 * subclass constructor has finished.
 */
package com.melvitra.kcwc.base.net;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

import retrofit2.Response;

/**
 * Description: 数据资源统一操作,无网络，网络缓存，数据库缓存，网络获取优先级;在目前APP数据
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

  /**
   * Assembled once in the constructor. Each subscription to this cold Flowable runs the reads and
   * the request again.
   */
  private Flowable<Resource<ResultType>> result;

  private NetEnum networkState;
  private boolean cacheFirst = false;  // 是否优先使用缓存

  public NetworkBoundResource(NetEnum state, boolean cacheFirst) {

    networkState = state;

    this.cacheFirst = cacheFirst;


    // Fetch from disk
    Flowable<ResultType> dbSource = Flowable
        .defer(new Callable<Publisher<? extends ResultType>>() {
          @Override
          public Publisher<? extends ResultType> call() throws Exception {
            // Deferred, so loadFromDb is called anew for each subscription rather than here.
            return loadFromDb();
          }
        });


    // Fetch from network
    Flowable<ResultType> networkSource = Flowable
            .defer(new Callable<Publisher<? extends ResultType>>() {
              @Override
              public Publisher<? extends ResultType> call() throws Exception {
                // The emitted value always comes from loadFromDb, never from the response itself.
                // The response payload is only stored. A failed call is passed on as an error.
                return createCall()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnNext(new Consumer<ResponseMessage<RequestType>>() {
                          @Override
                          public void accept(ResponseMessage<RequestType> message) throws Exception {
                            // Runs on the computation scheduler because of the observeOn above. An
                            // exception thrown while saving is caught by the onErrorReturn below.
                            saveResponse(message);
                          }

                          private void saveResponse(ResponseMessage<RequestType> message) throws Exception {
                            // Only message.data is stored. statusCode is not checked, so any
                            // message the call emits is saved.
                            saveCallResult(message.data);
                          }
                        })
                        .onErrorReturn(new Function<Throwable, ResponseMessage<RequestType>>() {
                          @Override
                          public ResponseMessage<RequestType> apply(Throwable throwable) throws Exception {
                            // Catches failures from createCall and from saveCallResult alike.
                            Logger.log("-------Net-onErrorReturn" + throwable.getMessage());
                            ResponseMessage message = new ResponseMessage<>();
                            // switchToDb checks only the Throwable in data, not this code. For
                            // example, a socket timeout becomes a message with code 101 and the
                            // timeout as data, and then Flowable.error with that timeout.
                            message.statusCode = 101; // 服务器错误返回
                            message.statusMessage = throwable.getMessage();
                            message.data = throwable;
                            return message;
                          }
                        })
                        .flatMap(new Function<ResponseMessage<RequestType>, Publisher<? extends ResultType>>() {
                          @Override
                          public Flowable<ResultType> apply(ResponseMessage<RequestType> message) throws Exception {
                            // A real response leads to loadFromDb; the 101 error message carries
                            // its throwable on, so the failure ends as ERROR, not as cached SUCCESS.
                            return switchToDb(message);
                          }

                          private Flowable<ResultType> switchToDb(ResponseMessage<RequestType> message) throws Exception {
                            if (message.data instanceof Throwable) {
                              return Flowable.error((Throwable) message.data);
                            }
                            // Each response leads to a fresh read of the store.
                            return loadFromDb();
                          }
                        });
              }
            });

    // Store data comes first, then the network refresh. If the network fails afterwards, the
    // cached SUCCESS is followed by an ERROR.
    if (state == NetEnum.NETWORK_NO) {// 无网络访问
      mergeSources(dbSource, networkSource);
    } else {
      if (cacheFirst) {
        // cacheFirst takes the same store-then-network path as having no network.
        mergeSources(dbSource, networkSource);
      } else {
        // Network only: no stored data is emitted before the request finishes.
        result = networkSource
                .map(new Function<ResultType, Resource<ResultType>>() {
                  @Override
                  public Resource<ResultType> apply(ResultType data) throws Exception {
                    return toResource(data);
                  }

                  private Resource<ResultType> toResource(ResultType data) throws Exception {
                    return Resource.success(data);
                  }
                })
                .onErrorReturn(new Function<Throwable, Resource<ResultType>>() {
                  @Override
                  public Resource<ResultType> apply(Throwable throwable) throws Exception {
                    return toErrorResource(throwable);
                  }

                  private Resource<ResultType> toErrorResource(Throwable throwable) throws Exception {
                    Logger.log("-------Net-error" + throwable.getMessage());
                    // The error resource has no data, only the throwable's message, which may be
                    // null.
                    return Resource.error(throwable.getMessage(), null);
                  }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading(null));

      }
    }

  }

  private void mergeSources(Flowable<ResultType> dbSource, Flowable<ResultType> netSource) {
    // concat subscribes to the network source only after the store source completes. If loadFromDb
    // returns a Flowable that never completes, the request never starts, and a store error ends
    // the chain before any network call. For example, store emits A then completes, and the
    // refreshed read emits B: the result is LOADING, SUCCESS(A), SUCCESS(B).
    result = Flowable.concat(dbSource, netSource)
            .map(new Function<ResultType, Resource<ResultType>>() {
              @Override
              public Resource<ResultType> apply(ResultType data) throws Exception {
                return toResource(data);
              }

              private Resource<ResultType> toResource(ResultType data) throws Exception {
                return Resource.success(data);
              }
            })
            .onErrorReturn(new Function<Throwable, Resource<ResultType>>() {
              @Override
              public Resource<ResultType> apply(Throwable throwable) throws Exception {
                return toErrorResource(throwable);
              }

              private Resource<ResultType> toErrorResource(Throwable throwable) throws Exception {
                // Turns the first error into a final ERROR that ends the stream. For example:
                // LOADING, SUCCESS(A), then ERROR(msg).
                return Resource.error(throwable.getMessage(), null);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Resource.loading(null));
  }

  public Flowable<Resource<ResultType>> getResult() {
    // Returns the same instance on every call.
    return result;
  }

  private RequestType extractBody(Response<RequestType> response) {
    return response.body();
  }

  /**
   * Receives message.data and runs on the computation scheduler.
   */
  protected abstract void saveCallResult(RequestType item);

  /**
   * Called at subscription and again after each network response.
   */
  protected abstract Flowable<ResultType> loadFromDb();


  /**
   * Subscribed on the io scheduler.
   */
  protected abstract Flowable<ResponseMessage<RequestType>> createCall();

}
