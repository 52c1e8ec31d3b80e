/*
 * Matches the phone's address book against registered users and drives an AddFriendView with the
 * results. loadLocalContacts reads contacts on an IO thread through readPhoneContacts and joins
 * their numbers into one comma-separated string. It passes that string and the entries to
 * loadContactUsers, which queries the server, names matched users after their contacts, drops
 * matched contacts and followed users, and shows both lists. loadUsersWithContacts is a plain
 * lookup by number string, and sendInvite signs and sends an invite message to one number.
 * bindView must run first, since every request uses the view, service and token it stores.
 */
package com.melvitra.kcwc.me.addfriend.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.ContactsListActivity;
import com.melvitra.kcwc.me.addfriend.base.AddFriendView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddFriendService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.model.UserWithContacts;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.PhoneUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Describe: 手机联系人查找用户 Presenter
 */
public class UserContactsPresenter extends WrapPresenter {
	AddFriendView view;

	AddFriendService service;
	String           userToken;

	@Override
	public void attachView(Object loader) {
		bindView((AddFriendView)loader);
	}

	public void bindView(AddFriendView view) {
		this.view = view;
		service = ServiceFactory.getAddFriendService();
		userToken = UserUtil.getToken(KPlayCarApp.getAppContext());
	}

	/**
	 * 获取 推荐结果
	 */
	public void loadUsersWithContacts(String tel) {
		HttpClientUtil.subscribeWithAction(service.getUserWithContacts(userToken, tel), new Observer<ResponseMessage<ResponsePageData<UserWithContacts>>>() {
			@Override
			public void onNext(ResponseMessage<ResponsePageData<UserWithContacts>> message) {
				if (message.statusCode == 0)
					view.showUsers(message.data.getData());
				else view.showError(message.statusMessage);
			}

			@Override
			public void onComplete() {
				view.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				view.showLoadingTasksError();
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				view.setLoadingIndicator(true);
			}
		});
	}

	public void sendInvite(String target_tel) {
		// One timestamp value is both sent and signed, so the request and the signature always
		// agree on it.
		String timespan = String.valueOf(System.currentTimeMillis());
		// A fresh random key is made for each invite; it is sent with the request and also goes
		// into the signature.
		String n_key = EncryptUtil.randomKey(10);
		String sign = EncryptUtil.sign(target_tel, n_key, "", timespan);
		HttpClientUtil.subscribeWithAction(service.sendInviteUserMsg(userToken, target_tel, n_key, timespan, sign), new Observer<ResponseMessage<Object[]>>() {
			@Override
			public void onNext(ResponseMessage<Object[]> message) {
				// On success the server's own status message is what the toast shows.
				if (message.statusCode == 0)
					view.showToast(message.statusMessage);
				else view.showError(message.statusMessage);
			}

			@Override
			public void onComplete() {
				view.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				view.showLoadingTasksError();
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				view.setLoadingIndicator(true);
			}
		});
	}


	/**
	 * 获取 推荐结果
	 */
	public void loadContactUsers(String tel, final ArrayList<ContactsListActivity.ContactEntry> contacts) {
		HttpClientUtil.subscribeWithAction(service.getUserWithContacts(userToken, tel), new Observer<ResponseMessage<ResponsePageData<UserWithContacts>>>() {
			@Override
			public void onNext(ResponseMessage<ResponsePageData<UserWithContacts>> message) {
				if (message.statusCode == 0) {
					// Each contact is compared with every returned user by exact number string. On
					// the first match the user's n_nickname takes the contact's name and the
					// contact leaves the list. Afterwards contacts holds only numbers with no
					// account: with contacts X and Y and only X registered, just Y remains.
					Iterator<ContactsListActivity.ContactEntry> contactIter = contacts.iterator();
					while (contactIter.hasNext()) {
						ContactsListActivity.ContactEntry entry = contactIter.next();
						String entrytel = entry.tel;
						for (UserWithContacts userWithContacts : message.data.getData()) {
							if (entrytel.equals(userWithContacts.tel)) {
								userWithContacts.n_nickname = entry.name;
								contactIter.remove();// 匹配成功后 从contact 移除
								break;
							}
						}
					}
					// Followed users (is_follow == 1) are removed only after naming, so the view
					// receives matched users the current user does not yet follow.
					Iterator<UserWithContacts> iter = message.data.getData().iterator();
					while (iter.hasNext()) {
						UserWithContacts u = iter.next();
						if (u.is_follow == 1) {
							iter.remove();
						}
					}
					// contacts is the caller's list changed in place, and the same object goes to
					// the view as the unmatched remainder.
					view.showUsersWithContacts(message.data.getData(), contacts);
				} else view.showError(message.statusMessage);
			}

			@Override
			public void onComplete() {
				view.setLoadingIndicator(false);
			}

			@Override
			public void onSubscribe(Disposable disposable) {
				addSubscription(disposable);
			}

			@Override
			public void onError(Throwable e) {
				view.showLoadingTasksError();
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				view.setLoadingIndicator(true);
			}
		});
	}

	public void loadLocalContacts() {
		// The indicator goes on before the contact read, and it stays on through the server
		// request started in onNext, whose completion turns it off.
		view.setLoadingIndicator(true);
		// The contact read runs on an IO thread and results arrive on the main thread, where the
		// server request is started.
		Observable.create(new ObservableOnSubscribe<ArrayList<ContactsListActivity.ContactEntry>>() {
			@Override
			public void subscribe(ObservableEmitter<ArrayList<ContactsListActivity.ContactEntry>> e) throws Exception {
				final ArrayList<ContactsListActivity.ContactEntry> listData = readPhoneContacts();
				// An empty or null list becomes an error, so onNext never gets an empty list,
				// which the comma trim below depends on.
				if (ListUtils.isListEmpty(listData)) {
					e.onError(new Throwable("数据库出失败"));
				} else {
					e.onNext(listData);
					e.onComplete();
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ContactsListActivity.ContactEntry>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addSubscription(d);
			}

			@Override
			public void onNext(ArrayList<ContactsListActivity.ContactEntry> contactEntries) {
				StringBuilder buf = new StringBuilder();
				for (ContactsListActivity.ContactEntry entry : contactEntries) {
					buf.append(entry.tel).append(",");
				}
				// Cuts the trailing comma: numbers X and Y give "X,Y,", which becomes "X,Y"; the
				// list is never empty here, so at least one comma exists to cut.
				String tels = buf.toString().substring(0, buf.length() - 1);
				loadContactUsers(tels, contactEntries);
			}

			@Override
			public void onError(Throwable e) {
				// A failed read starts no server request, so the indicator has to be switched off
				// and the refresh ended here.
				view.setLoadingIndicator(false);
				view.onRefreshComplete();
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Runs on the IO thread from loadLocalContacts; it needs a logged-in account, because the
	 * user's own number is read from it and left out of the results.
	 */
	public ArrayList<ContactsListActivity.ContactEntry> readPhoneContacts() {
		ArrayList<ContactsListActivity.ContactEntry> contacts = new ArrayList<ContactsListActivity.ContactEntry>();
		String curtel = UserUtil.getAccount(view.getContext()).userInfo.tel;
		ContentResolver cr = view.getContext().getContentResolver();//获取手机联系人
		Cursor pCur = null;
		// Returns one row per contact; each contact's phone rows are then queried separately by
		// that contact's ID.
		Cursor phones = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);//联系人数据
		try {
		while (phones.moveToNext()) {
			String contactName = phones.getString(phones.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			// Despite its name, number holds the contact's _ID, not a phone number; it becomes
			// both the CONTACT_ID filter and the entry id.
			String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
			pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
							+ number, null, null);
			while (pCur.moveToNext()) {
				String phno = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Dashes and spaces are removed, then a leading +86 and then a leading 17951 are
				// stripped: "+86 AAA-BBBB-CCCC" becomes "AAABBBBCCCC".
				String rawPhno = phno.replace("-", "").replace(" ", "");
				if (rawPhno.startsWith("+86")) rawPhno = rawPhno.substring(3, rawPhno.length());
				if (rawPhno.startsWith("17951")) rawPhno = rawPhno.substring(5, rawPhno.length());
				// Only numbers PhoneUtil accepts as mobile and unequal to the user's own number
				// are kept. A contact with several such numbers yields one entry per number, all
				// sharing its name and id.
				if (PhoneUtil.isMobileNumber(rawPhno) && !rawPhno.equals(curtel)) {
					ContactsListActivity.ContactEntry entry = new ContactsListActivity.ContactEntry();
					entry.name = contactName;
					entry.id = number;
					entry.tel = rawPhno;
					contacts.add(entry);
				}
			}
			// Closing and nulling pCur after each contact leaves the finally block to close only a
			// cursor left open by an exception.
			pCur.close();
			pCur = null;
		}
		} finally {
			if (pCur != null) pCur.close();
			if (phones != null) phones.close();
		}
		return contacts;
	}
}
