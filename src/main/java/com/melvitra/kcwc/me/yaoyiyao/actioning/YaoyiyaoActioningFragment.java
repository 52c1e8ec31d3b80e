/*
 * A dialog fragment that runs one shake-game session over a WebSocket. onCreate builds the socket
 * URL from the launch arguments and the stored account. initViews connects through SocketConnector
 * and parses each incoming message on the UI thread into a GameMessage, which is dispatched by
 * event. A connected event starts 5-second heartbeats that are sent only while the connector is
 * idle. A start event waits for the server's start time plus delay, then runs ShakeDetector and
 * uploads the shakes counted in each second until the round time runs out. A stop event or the
 * local timer shows the round-over state. Errors show a dialog that closes the fragment, and
 * dismissing disconnects the socket and disposes every subscription. Debug mode swaps in fixed
 * connection values and a test panel for tuning the detector.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.FragmentYaoyiyaoActioningBinding;
import com.melvitra.kcwc.databinding.FragmentYaoyiyaoActioningTestBinding;
import com.melvitra.kcwc.me.yaoyiyao.WebSocketManager;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class YaoyiyaoActioningFragment extends BaseBindingDialogFragment<FragmentYaoyiyaoActioningBinding> {

    NotifyDialog mNotifyDialog;

    /**
     * 参数：source url, shake id, 区域, 标题
     */
    public static void launch(FragmentManager manager, String sourceUrl, String shakeId, int specificArea,
                              String activityTitle, String avatarUrl, String nickName) {
        // Returns without showing anything when either required value is null.
        if (sourceUrl == null || shakeId == null) {
            return;
        }

        // avatarUrl and nickName are not put into the arguments; onCreate reads the avatar and
        // nickname from the stored account.
        YaoyiyaoActioningFragment fragment = new YaoyiyaoActioningFragment();
        Bundle args = new Bundle();
        args.putString("id", sourceUrl);
        args.putString("id2", shakeId);
        args.putInt("id3", specificArea);
        args.putString("title", activityTitle);
        fragment.setArguments(args);

        fragment.show(manager, YaoyiyaoActioningFragment.class.getSimpleName());
    }

    // 摇动状态记录
    ShakeCounter shakeCounter = new ShakeCounter();

    WebSocketListener socketListener;
    SocketConnector connector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, wsUrl stays null.
        if (args == null) return;
        Uri.Builder uriBuilder = Uri.parse(args.getString("id")).buildUpon();

        String shakeId = args.getString("id2");
        uriBuilder.appendQueryParameter("shakeid", shakeId);
        uriBuilder.appendQueryParameter("specificarea", args.getInt("id3", 0) + "");

        // Requires a stored account with user info. Its fields go into both the URL and the
        // outgoing message.
        String token = UserUtil.getToken(getActivity());
        uriBuilder.appendQueryParameter("token", token);

        Account account = UserUtil.getAccount(getActivity());
        Account.UserInfo userInfo = account.userInfo;

        uriBuilder.appendQueryParameter("phone", userInfo.tel);
        uriBuilder.appendQueryParameter("header", userInfo.getHttpAvatar());
        uriBuilder.appendQueryParameter("nickname", userInfo.nickName);
        uriBuilder.appendQueryParameter("uid", "" + userInfo.id);

        wsUrl = uriBuilder.build().toString();

        // This one message object is reused for every upload; only data.times changes.
        gameMessage.event = "swings";
        gameMessage.data = new GameMessage.GameInfo();
        gameMessage.data.shakeId = shakeId;
        gameMessage.data.phone = userInfo.tel;


        shakeCounter.reset();

        // In debug mode the URL and identity fields are replaced with fixed values.
        if (AppConfig.isDebugMode()) {
            wsUrl = "ws://shake-ws.example?token=1111&phone=13800000000&shakeid=5dc92d287d018624ec9a78c7&header=https%3A%2F%2Fcsdnimg.cn%2Fcdn%2Fcontent-toolbar%2Fcsdn-logo_.png%3Fv%3D20190924.1&nickname=tester&specificarea=1";
            gameMessage.data.shakeId = "5dc92d287d018624ec9a78c7";
            gameMessage.data.phone = "13800000000";
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yaoyiyao_actioning;
    }

    String wsUrl;

    @Override
    protected void initViews() {
        ToastUtil.setWindowColor(getDialog().getWindow(), 0xfffb4446, true);

        ViewUtil.setTextShow(binding.titleBarText, ToastUtil.joinText(
                getArguments() == null ? null : getArguments().getString("title"), "摇一摇"));

        binding.animationView.setImageAssetsFolder("anim/yaoyiyao/images");
        binding.animationView.setAnimation("anim/yaoyiyao/yaoyiyao_dong.json");

        socketListener = new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                ToastUtil.log("webSocketListener  ", text);
                // onMessage runs on the socket's thread and is moved to the UI thread. Messages
                // that arrive after the fragment is detached are dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> forwardMessage(text));
                }
            }

            private void forwardMessage(String text) {
                handleMessage(text);
            }
        };

        // Adding the connection to the disposables lets resetState cancel it, including any
        // pending retry.
        connector = new SocketConnector(socketListener).setCallback(connected -> checkConnection(connected));
        addDisposable(connector.connect(wsUrl));

        binding.setFragment(this);


        shakeDetector = new ShakeDetector(this).setListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake(int sensorEvents, int shakeCount, int sessionMark) {
                // shakeCounter is uploaded and reset every second, while roundShakes totals the
                // whole round for the summary log.
                shakeCounter.increment();
                roundShakes++;
                ToastUtil.log("通知" + sensorEvents + "  达标：" + shakeCount + " 计算" + sessionMark);
            }

            @Override
            public void onStopped() {
                // stubBinding exists only in debug mode, so the cover swap happens only there.
                if (stubBinding != null) {
                    ViewUtil.setGone(stubBinding.coverView);
                    ViewUtil.setVisible(stubBinding.coverImage);
                }
            }
        });

        ViewUtil.setTextShow(binding.activityStatus, "等待主持人准备", binding.activityTip);

        inflateStub();
    }

    ShakeDetector shakeDetector;

    /**
     * A failure is reported only while the connector is still idle. Once a round has started,
     * stopped or failed, it is silent.
     */
    private void checkConnection(Boolean connected) {
        if (connected || !connector.isIdle()) {
            return;
        }
        showNotify("网络错误，链接失败");
    }

    /**
     * Text that does not parse is logged and dropped. After dispatch, a non-blank data.title from
     * any event replaces the title bar text.
     */
    private void handleMessage(String text) {
        GameMessage message;
        try {
            message = new ObjectMapper().readValue(text, GameMessage.class);
        } catch (IOException e) {
            ToastUtil.log(e.getMessage());
            e.printStackTrace();
            return;
        }

        ToastUtil.log(connector.getState());


        // The mapping is: connected starts heartbeats, gameStart starts the countdown, gameStop
        // ends the round, error shows the message, and disconnect closes only if still idle.
        message.dispatch((SimpleCallback) () -> scheduleTimeout(),
                (SuccessCallback<GameMessage.GameInfo>) info -> startCountdown(info),
                (SimpleCallback) () -> onGameOver(),
                (SuccessCallback<String>) error -> showError(error),
                (SimpleCallback) () -> closeIfNotConnected()
        );

        if (message.data != null && !HtmlFontUtil.isBlankText(message.data.title)) {
            ViewUtil.setTextShow(binding.titleBarText, message.data.title);
        }
    }

    private void closeIfNotConnected() {
        if (!connector.isIdle()) {
            return;
        }
        dismiss();
    }

    /**
     * Ticks every 5 seconds and sends a heartbeat only while the connector is idle. Each connected
     * event adds another interval, and all of them run until clearDisposables.
     */
    private void scheduleTimeout() {
        addDisposable(Observable.interval(5L, TimeUnit.SECONDS)
                .filter(tick -> isConnected(tick))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> stopSession(tick)));
    }

    private boolean isConnected(Long tick) throws Exception {
        return connector.isIdle();
    }

    private static void stopSession(Long tick) throws Exception {
        WebSocketManager.getInstance().sendHeartbeat();
    }

    GameMessage.GameInfo mGameInfo;

    /**
     * The connector is marked started before the null check, so even an empty or zero-length game
     * turns off the idle-only error and close handling.
     */
    private void startCountdown(GameMessage.GameInfo info) {
        connector.markStarted();

        mGameInfo = info;

        if (mGameInfo == null || mGameInfo.gameTime <= 0) return;


        // The countdown is in milliseconds. Example: start is now + 2000 and delay is 3, so the
        // countdown is 2000 + 3000 = 5000 ms. A past start gives a negative value, which Math.max
        // turns into 0.
        long contdownTime = info.start - System.currentTimeMillis() + info.delay * 1000;
        ToastUtil.log(info.start, System.currentTimeMillis(), info.delay, contdownTime);
        if (AppConfig.isSkipCountdown()) {
            contdownTime = 0; // 0 second
        }

        addDisposable(Observable.timer(Math.max(contdownTime, 0), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onCountdownDone(tick)));
    }


    private void onCountdownDone(Long tick) throws Exception {
        startPlay();
    }

    /**
     * Called from the main thread through dispatch and from the interval thread through
     * checkTimeUp. runOnUiThread runs the work on the UI thread in both cases. Both a server stop
     * and local time-up can call it for the same round.
     */
    private void onGameOver() {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> showRoundSummary());
    }

    private void showRoundSummary() {
        ToastUtil.log("总数", roundShakes);

        // Marking the connector stopped stops heartbeats and makes later errors and disconnects
        // ignored. Stopping the detector also fires onStopped.
        connector.markStopped();
        shakeDetector.stop();


        binding.animationView.pauseAnimation();
        ViewUtil.setGone(binding.activityTip);
        ViewUtil.setTextShow(binding.activityStatus, "本轮已结束", binding.showNextGroup);
    }

    private void showError(String message) {
        if (!connector.isIdle()) {
            return;
        }
        // The socket is disconnected and subscriptions are disposed before the connector is marked
        // failed, so no retry follows.
        resetState();
        connector.markFailed();
        showNotify(message);
    }

    private void showNotify(String message) {
        // Only one dialog is kept on screen. In debug mode the message is only logged and nothing
        // is shown.
        if (mNotifyDialog != null && mNotifyDialog.isShowing()) {
            mNotifyDialog.dismiss();
        }
        if (AppConfig.isDebugMode()) {
            ToastUtil.log(message);
            return;
        }

        // The dialog cannot be cancelled. Its single button dismisses the whole fragment.
        mNotifyDialog = NotifyDialog.newBuilder(context)
                .setMessage(ViewUtil.getSpannableString(message,
                        new ForegroundColorSpan(0xff333333),
                        new AbsoluteSizeSpan(18, true)))
                .setContent("我知道了")
                .setPrimaryListener(view -> onDialogConfirm(view))
                .setCancelable(false)
                .build2();

        mNotifyDialog.show();
    }

    private void onDialogConfirm(View view) {
        dismiss();
    }

    int roundShakes;
    /**
     * Requires mGameInfo, which is set by startCountdown. The detector is given one second more
     * than the round so the last upload still sees shakes. Example: a 30-second game gets a
     * 31-second timeout.
     */
    private void startPlay() {
        ToastUtil.log("startPlay");
        binding.animationView.playAnimation();
        ViewUtil.setTextShow(binding.activityStatus, "本轮已开始", binding.activityTip);

        shakeDetector.startDetecting(mGameInfo.gameTime + 1);


        // Example: with gameTime 30 the round ends 30000 ms from now.
        long overTime = System.currentTimeMillis() + mGameInfo.gameTime * 1000;

        // 每秒上报一次本秒内的摇动次数，直到本轮结束
        addDisposable(Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil(tick -> !isTimeUp(overTime, tick))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> uploadShake(second)));
    }

    /**
     * The takeUntil predicate is true once this returns false. RxJava still passes that last tick
     * downstream, so one final upload goes out after time is up.
     */
    private boolean isTimeUp(long overTime, Long tick) throws Exception {
        return checkTimeUp(tick, overTime);
    }


    /**
     * Sends the shakes counted since the last upload, with 0 sent as 1, then starts the next
     * second's count from zero.
     */
    private void uploadShake(Long tick) throws Exception {
        WebSocketManager.getInstance().send(gameMessage.serializeWithValue(shakeCounter.getShakeCount()));
        shakeCounter.reset();
    }

    /**
     * Returns true while the round is still running. On the first tick past overTime it also calls
     * onGameOver, from the interval's thread.
     */
    boolean checkTimeUp(Long tick, long overTime) {
        Long tentative = System.currentTimeMillis();
        boolean mInProgress = tentative < overTime;
        ToastUtil.log(tick, overTime, tentative, mInProgress);
        if (!mInProgress) {
            onGameOver();
        }
        return mInProgress;
    }

    FragmentYaoyiyaoActioningTestBinding stubBinding;

    /**
     * Only in debug mode: inflates the test panel and fills the title and status texts with mock
     * values.
     */
    private boolean inflateStub() {
        if (!AppConfig.isDebugMode()) return false;
        binding.testStub.getViewStub().inflate();

        stubBinding = (FragmentYaoyiyaoActioningTestBinding) binding.testStub.getBinding();
        ViewUtil.setTextShow(binding.titleBarText, AppConfig.getMockTitle());
        stubBinding.coverImage.setImageURI(AppConfig.getMockAvatarUri());


        ViewUtil.setTextShow(binding.activityStatus, AppConfig.getMockTitle());
        ViewUtil.setTextShow(binding.activityTip, AppConfig.getMockTitle());

        return true;
    }

    GameMessage gameMessage = new GameMessage();

    final int sessionType = 1;

    @Override
    public void dismiss() {
        super.dismiss();
        ToastUtil.logClose();

        resetState();
    }

    /**
     * Cancels the animation, disconnects the shared socket, zeroes the round total, and disposes
     * the connection, heartbeat, countdown and upload subscriptions. The detector is not stopped
     * here; it stops on its own timeout or on its fragment-destroyed callback.
     */
    private void resetState() {
        if (binding.animationView.isAnimating()) {
            binding.animationView.cancelAnimation();
        }
        WebSocketManager.getInstance().disconnect();

        roundShakes = 0;
        clearDisposables();
    }

    @Override
    public void close() {
        dismiss();
    }

    /**
     * Sends a game-start message through the shared manager.
     */
    public void pauseService() {
        WebSocketManager.getInstance().sendGameStart();
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Debug-only: requires the test panel. Non-numeric input throws NumberFormatException. The
     * detector restarts with no timeout.
     */
    public void applyConfig() {
        binding.titleBarText.setText("");
        shakeDetector.sensorDelay = Integer.valueOf(stubBinding.frequencyEdit.getText().toString());
        // Milliseconds are converted to nanoseconds, for example 150 gives 150,000,000. The
        // product is computed in int, so only values up to 2147 convert without overflow.
        shakeDetector.minInterval = Integer.valueOf(stubBinding.intervalEdit.getText().toString()) * 1000 * 1000;
        shakeDetector.threshold = Integer.valueOf(stubBinding.thresholdEdit.getText().toString());
        shakeDetector.start();

        stubBinding.coverImage.setVisibility(View.INVISIBLE);
        ViewUtil.setVisible(stubBinding.coverView);
    }
}
