/*
 * Fetches the red-star score totals for an account and builds request builders for paged red-star
 * lists. queryTotalRedStar sends its request on an IO thread and turns the JSON reply into either
 * a list of ScoreDTO or an APIException. It then hands the outcome, on the main thread, to the
 * single listener registered through setTotalRedStarCallback. Both builder methods fill in the
 * current account id from UserManager, so callers pass only role, type, an optional status and
 * paging values.
 */
package com.raldeto.mall.client.module.home.model;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RedStarRepository {
	/**
	 * The only receiver of queryTotalRedStar results. While it is null, both successes and
	 * failures are silently dropped, so set it before a query finishes.
	 */
	private OnQueryTotalRedStarCallback mTotalRedStarCallback;

	/**
	 * @param account 账户id
	 */
	public void queryTotalRedStar(String account,int role,int type) {
		Observable<String> observable = HttpRequestManager.queryTotalRedStar(account,role,type);
		observable.subscribeOn(Schedulers.io())
				  .flatMap(new Function<String, ObservableSource<List<ScoreDTO>>>() {
					  @Override
					  public ObservableSource<List<ScoreDTO>> apply(@NonNull String s) throws Exception {
						  Result<List<ScoreDTO>> result = HSON.parse(s, new TypeToken<Result<List<ScoreDTO>>>() {
						  });
						  // A Result that is not ok becomes an error carrying the server code and
						  // msg, so it reaches onFailed instead of onSuccess.
						  return result.isOk() ? Observable.just(result.data)
							  		: Observable.error(new APIException(result.code, result.msg));
					  }
				  })
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new SimpleRxCallback<List<ScoreDTO>>() {
					  @Override
					  public void onSuccess(List<ScoreDTO> scoreDTOs) {
						  if (mTotalRedStarCallback != null) {
							  mTotalRedStarCallback.onQueryResult(scoreDTOs, null);
						  }
					  }

					  @Override
					  public void onFailed(Throwable e) {
						  if (mTotalRedStarCallback != null) {
							  // On failure the list is null and msg holds the error text. On
							  // success it is the reverse: the list is filled and msg is null.
							  mTotalRedStarCallback.onQueryResult(null, e.getMessage());
						  }
					  }
				  });
	}

	public RequestBuilder createRedStarRequestBuild(int role,int type,int page,int pageSize){
		return HttpRequestManager.createRedStarRequestBuild(UserManager.getInstance().getAccountId(),role,type,page,pageSize);
	}

	public RequestBuilder createRedStarRequestBuild(int role,int type,int status,int page,int pageSize){
		return HttpRequestManager.createRedStarRequestBuild(UserManager.getInstance().getAccountId(),role,type,status,page,pageSize);
	}
	public interface OnQueryTotalRedStarCallback{
		void onQueryResult(List<ScoreDTO> querys,String msg);
	}

	public void setTotalRedStarCallback(OnQueryTotalRedStarCallback callback){
		mTotalRedStarCallback = callback;
	}
}
