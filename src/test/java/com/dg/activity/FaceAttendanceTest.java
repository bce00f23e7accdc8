/*
 * Drives the face-attendance screens end to end under Robolectric against TestServer. Each test
 * logs a leader in, builds a team with members and face photos on the server, then opens screens
 * and feeds the shadow camera NV21 frames converted from drawn bitmaps. freshPhone runs before
 * every test to reset preferences, the static database manager and the face engine, add a front
 * camera and grant permissions. The private helpers chain the screen path (main screen, attendance
 * card, face clock setup, fence screen, clock-in camera), and wait on the main looper through
 * TestServer.await, frame and settle; faces counts the phone's face rows that carry feature data.
 */
package com.dg.activity;

import static com.dg.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.fence.GeoFence;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.base.PersonDatabaseManager;
import com.dg.face.FaceServer;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.GenFenceInfo;
import com.dg.greenbean.PlayClockInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import dgserver.Db;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Face attendance: enrolling a worker's face with the phone camera, syncing the team's faces and
 * fences into the phone, clocking in by face. Faces are drawn pictures; the camera is fed with them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAttendanceTest {

    @Before
    public void freshPhone() {
        // Clears every stored preference, so flags such as isActiveEngine set by an earlier test
        // are gone before this one starts.
        SPUtils.getInstance().clear();
        // Both keep their state in statics that would outlive this test's application.
        ReflectionHelpers.setStaticField(PersonDatabaseManager.class, "instance", null);
        FaceServer.getInstance().release();
        // Registers a front-facing camera at id 0, so a camera helper that looks for the front
        // camera finds one in the shadow camera list.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Granting these up front lets the screens pass their runtime permission checks without
        // showing a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void enrolsAWorkersFaceWithThePhoneCamera() {
        Db.User leader = TestServer.login("13900001301", "王班长");
        Db.Team team = TestServer.team(leader, "木工一班");
        Db.User worker = TestServer.member(team, "13900001302", "李工");
        // Activation is refused here (see faceEngineActivationIsRefused), so the activated flag is
        // written directly for screens that read it.
        SPUtils.getInstance().put("isActiveEngine", true);

        ActivityController<PersoinFaceMannagerActivity> managerScreen = open(PersoinFaceMannagerActivity.class, new Intent());
        PersoinFaceMannagerActivity manager = managerScreen.get();
        TextView notEnrolled = manager.findViewById(R.id.tab_1);
        // Waiting for the not-enrolled tab to show one person confirms the member list reply has
        // been handled before the row is tapped.
        TestServer.await(() -> notEnrolled.getText().toString().equals("未录入(1人)"));
        RecyclerView rows = manager.noUploadFragment.getView().findViewById(R.id.recyclerView);
        // Without a layout pass the RecyclerView has no children, and getChildAt(0) would return
        // null.
        frame();
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(RegisterArcFaceActivity.class.getName(), next.getComponent().getClassName());

        RegisterArcFaceActivity register = Robolectric.buildActivity(RegisterArcFaceActivity.class, next).setup().get();
        // The registration screen keeps its camera inside the helper in field cameraPreview; the
        // helper's own field camera holds the opened Camera.
        Camera camera = camera(register, "cameraPreview");
        // The frame is drawn at the camera's preview size, so the NV21 buffer has the length the
        // preview callback gets for that size.
        byte[] photo = nv21(face(camera, 0, false));
        shadowOf(camera).invokePreviewCallback(photo);
        register.findViewById(R.id.iv_register).performClick();
        // The same frame is fed again after the tap, so a preview frame arrives while the
        // registration started by the tap is pending.
        shadowOf(camera).invokePreviewCallback(photo);
        // The screen finishes only after registration completes, so waiting on isFinishing covers
        // the upload round trip before the toast is read.
        TestServer.await(register::isFinishing);
        assertEquals("录入成功", toast());
        assertFalse(TestServer.get().db.user(String.valueOf(worker.userId)).userPic.isEmpty());

        // Pausing and resuming the manager makes it reload on resume, and the counts move from one
        // not enrolled to one enrolled.
        managerScreen.pause().resume();
        TextView enrolled = manager.findViewById(R.id.tab_2);
        TestServer.await(() -> enrolled.getText().toString().equals("已录入(1人)"));
        assertEquals("未录入(0人)", notEnrolled.getText().toString());
    }

    @Test
    public void syncsTheTeamsFencesAndFacesIntoThePhone() {
        Db.User leader = TestServer.login("13900001311", "王班长");
        Db.Team team = TestServer.team(leader, "木工二班");
        String teamId = String.valueOf(team.teamId);
        Db.User first = TestServer.member(team, "13900001312", "李工");
        // The first member's face is on the server before face attendance opens, so the opening
        // sync has one face to fetch.
        faceOnServer(team, first, face(640, 480, 0, false));

        // Opening face attendance fetches the fences and the faces changed since the last sync.
        GeoFenceMultipleActivity attendance = open(GeoFenceMultipleActivity.class, new Intent().putExtra("teamId", teamId)).get();
        PersonDatabaseManager phone = PersonDatabaseManager.getInstance(attendance);
        // Both parts of the opening sync must be done: the fence list is loaded in the activity,
        // and one face with feature data is stored on the phone.
        TestServer.await(() -> !attendance.fenceList.isEmpty() && faces(phone, teamId) == 1);
        List<GenFenceInfo> fences = phone.queryFencesByTeamId(teamId);
        assertEquals(1, fences.size());
        GeoFence fence = attendance.fenceList.get(0);
        // The geofence's custom id is the stored fence row's id, which ties the fence in the
        // activity to the one in the phone database.
        assertEquals(String.valueOf(fences.get(0).getId()), fence.getCustomId());
        // The 1e-6 tolerance allows for floating-point rounding in the coordinates parsed from the
        // fence reply.
        assertEquals(39.90923, fence.getCenter().getLatitude(), 1e-6);
        assertEquals(116.397428, fence.getCenter().getLongitude(), 1e-6);
        assertEquals(500f, fence.getRadius(), 0.01f);

        Db.User second = TestServer.member(team, "13900001313", "赵工");
        // The second face is put on the server after the first sync, so it counts as changed since
        // then and shows as one unsynced.
        faceOnServer(team, second, face(640, 480, 1, false));
        attendance.findViewById(R.id.iv_set).performClick();
        FaceSetActivity settings = open(FaceSetActivity.class, shadowOf(attendance).getNextStartedActivity()).get();
        TextView unsynced = settings.findViewById(R.id.tv_num);
        TestServer.await(() -> unsynced.getText().toString().equals("未同步1"));

        settings.findViewById(R.id.line_5).performClick();
        FaceLocalActivity local = open(FaceLocalActivity.class, shadowOf(settings).getNextStartedActivity()).get();
        TextView notSyncedTab = local.findViewById(R.id.tab_1);
        TextView syncedTab = local.findViewById(R.id.tab_2);
        TestServer.await(() -> notSyncedTab.getText().toString().equals("未同步(1)"));
        assertEquals("已同步(1)", syncedTab.getText().toString());

        // Tapping tv_tab_2 syncs the pending faces: the tabs go from one unsynced and one synced
        // to zero unsynced and two synced.
        local.findViewById(R.id.tv_tab_2).performClick();
        TestServer.await(() -> syncedTab.getText().toString().equals("已同步(2)")
                && notSyncedTab.getText().toString().equals("未同步(0)"));
        assertEquals("同步成功", toast());
        assertEquals(2, faces(phone, teamId));
    }

    @Test
    public void aTappedUnsyncedFaceIsSyncedOnItsOwn() {
        Db.User leader = TestServer.login("13900001371", "王班长");
        Db.Team team = TestServer.team(leader, "木工八班");
        String teamId = String.valueOf(team.teamId);
        GeoFenceMultipleActivity attendance = open(GeoFenceMultipleActivity.class, new Intent().putExtra("teamId", teamId)).get();
        // Settling lets the opening sync finish while the team has no faces, so the member's face
        // added next is left unsynced.
        TestServer.settle();
        faceOnServer(team, TestServer.member(team, "13900001372", "李工"), face(640, 480, 0, false));
        attendance.findViewById(R.id.iv_set).performClick();
        FaceSetActivity settings = open(FaceSetActivity.class, shadowOf(attendance).getNextStartedActivity()).get();
        settings.findViewById(R.id.line_5).performClick();
        FaceLocalActivity local = open(FaceLocalActivity.class, shadowOf(settings).getNextStartedActivity()).get();
        TextView notSyncedTab = local.findViewById(R.id.tab_1);
        TestServer.await(() -> notSyncedTab.getText().toString().equals("未同步(1)"));

        RecyclerView rows = local.noSyncFragment.getView().findViewById(R.id.recyclerView);
        frame();
        // Tapping the single unsynced row syncs that one face alone, with its own toast text
        // instead of the sync-all toast.
        rows.getChildAt(0).performClick();
        TestServer.await(() -> notSyncedTab.getText().toString().equals("未同步(0)"));
        assertEquals("人脸同步成功", toast());
        assertEquals(1, faces(PersonDatabaseManager.getInstance(local), teamId));
    }

    @Test
    public void facesChangedBeforeAFailedSyncAreFetchedOnTheNextOpen() {
        Db.User leader = TestServer.login("13900001361", "王班长");
        Db.Team team = TestServer.team(leader, "木工七班");
        String teamId = String.valueOf(team.teamId);
        Db.User worker = TestServer.member(team, "13900001362", "李工");
        faceOnServer(team, worker, face(640, 480, 0, false));
        // Enrolled long before this phone's first sync.
        TestServer.get().db.member(teamId, String.valueOf(worker.userId)).updateTime = "2020-01-01 08:00:00";

        // The server can't be reached the first time face attendance opens; it is back for the next.
        System.setProperty("dg.server", "http://127.0.0.1:1/real/");
        // This open is expected to fail, since its requests can't reach the server.
        open(GeoFenceMultipleActivity.class, new Intent().putExtra("teamId", teamId));
        // Waiting until no call is running keeps the failed requests from overlapping with those
        // of the second open.
        settle();
        TestServer.get();

        GeoFenceMultipleActivity attendance = open(GeoFenceMultipleActivity.class, new Intent().putExtra("teamId", teamId)).get();
        TestServer.settle();
        // The face's update time is older than any sync, so it is fetched only if the failed open
        // did not move the phone's last-sync point forward; otherwise the count would be 0.
        assertEquals(1, faces(PersonDatabaseManager.getInstance(attendance), teamId));
    }

    @Test
    public void faceSyncCountsAPhotoWithNoFaceAsAFailure() {
        Db.User leader = TestServer.login("13900001351", "王班长");
        Db.Team team = TestServer.team(leader, "木工六班");
        // The member's photo on the server shows only the wall: no face to register.
        Bitmap wall = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // The wall colour matches the background of the drawn faces, so the photo differs from the
        // others only in having no face.
        wall.eraseColor(Color.rgb(240, 240, 235));
        faceOnServer(team, TestServer.member(team, "13900001352", "李工"), wall);

        FaceClockSetActivity setup = faceClockSetup(team);
        // The map is downloaded before the faces, because the face download is refused until the
        // map is synced (openFaceClock checks that refusal).
        Screens.click(setup.findViewById(R.id.tv_download_map));
        Screens.click(setup.findViewById(R.id.tv_download));
        TextView summary = setup.findViewById(R.id.tv_tbcg);
        TestServer.await(() -> summary.getText().toString().startsWith("同步结束"));
        // With one member whose photo holds no face, the summary reads zero successes and one
        // failure.
        assertEquals("同步结束:成功0人 失败1人", summary.getText().toString());
    }

    @Test
    public void clocksInByFaceAndRefusesAStranger() {
        Db.User leader = TestServer.login("13900001321", "王班长");
        Db.Team team = TestServer.team(leader, "木工三班");
        String teamId = String.valueOf(team.teamId);
        Db.User worker = TestServer.member(team, "13900001322", "李工");
        faceOnServer(team, worker, face(640, 480, 0, false));

        FaceArcActivity clock = openFaceClock(team);
        assertEquals("刷脸上班打卡", ((TextView) clock.findViewById(R.id.title)).getText().toString());
        TextView result = clock.findViewById(R.id.tv_result);
        // On this screen the helper field is cameraHelper, not the cameraPreview used by the
        // registration screen.
        Camera camera = camera(clock, "cameraHelper");
        // Person 1 was never enrolled in this team, so recognition must report that no team member
        // was found.
        shadowOf(camera).invokePreviewCallback(nv21(face(camera, 1, false)));
        TestServer.await(() -> result.getText().toString().equals("未识别到班组成员，打卡失败"));

        // Person 0's second photo is shifted, lit more warmly and marked on the cheek, so a match
        // needs recognition that tolerates these changes, not an identical frame.
        shadowOf(camera).invokePreviewCallback(nv21(face(camera, 0, true)));
        TestServer.await(() -> result.getText().toString().equals("李工 打卡成功"));
        // After settling, the empty queue of unsent clocks shows the clock-in reached the server
        // rather than being kept on the phone.
        settle();
        assertTrue(PersonDatabaseManager.getInstance(clock).queryUnconnectedClocks().isEmpty());

        DaKaHisActivity history = open(DaKaHisActivity.class, new Intent().putExtra("teamId", teamId)).get();
        TextView present = history.headerView.findViewById(R.id.tv_data);
        TestServer.await(() -> present.getText().toString().equals("到岗(1)"));
        frame();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The worker's row is read at child index 1 of the history list, and its second text holds
        // the count of that worker's clock records.
        assertEquals("李工", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_1)).getText().toString());
        assertEquals("1 次打卡记录", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void clockInWithoutNetworkIsKeptOnThePhone() {
        Db.User leader = TestServer.login("13900001331", "王班长");
        Db.Team team = TestServer.team(leader, "木工四班");
        String teamId = String.valueOf(team.teamId);
        Db.User worker = TestServer.member(team, "13900001332", "李工");
        faceOnServer(team, worker, face(640, 480, 0, false));

        FaceArcActivity clock = openFaceClock(team);
        ConnectivityManager network = (ConnectivityManager) clock.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the phone look offline, so the clock-in is stored locally
        // instead of being uploaded.
        shadowOf(network).setActiveNetworkInfo(null);
        Camera camera = camera(clock, "cameraHelper");
        shadowOf(camera).invokePreviewCallback(nv21(face(camera, 0, true)));
        TextView result = clock.findViewById(R.id.tv_result);
        TestServer.await(() -> result.getText().toString().equals("李工 打卡成功"));

        List<PlayClockInfo> kept = PersonDatabaseManager.getInstance(clock).queryUnconnectedClocks();
        assertEquals(1, kept.size());
        assertEquals(Long.valueOf(worker.userId), kept.get(0).getUserId());
        // Clock type 1 is the value openFaceClock checks in the clockType extra for the clock-in
        // camera, and the stored record keeps that type.
        assertEquals(1, kept.get(0).getClockType());
        assertFalse(kept.get(0).getPlayPic().isEmpty());
        assertFalse(kept.get(0).getLat().isEmpty());
    }

    @Test
    public void faceEngineActivationIsRefused() {
        // No activated flag is stored in this test, so the tap on face clock-in goes through
        // engine activation.
        AttendanceCardActivity card = attendanceCard(TestServer.team(TestServer.login("13900001341", "王班长"), "木工五班"));
        card.findViewById(R.id.line_2).performClick();
        TestServer.await(() -> "激活失败".equals(toast()));
        // getBoolean defaults to true here, so reading false proves a false value was actually
        // stored after the refusal.
        assertFalse(SPUtils.getInstance().getBoolean("isActiveEngine", true));
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    /** 服务 → 考勤打卡, from the main screen, for a team on a site whose fence is switched on. */
    private static AttendanceCardActivity attendanceCard(Db.Team team) {
        // siteId is set on the server's team before the main screen loads, since the attendance
        // card works on the team's site.
        team.siteId = "9001";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ll_service));
        Screens.click(main.findViewById(R.id.line_1));
        return Screens.next(main, AttendanceCardActivity.class);
    }

    /** 人脸打卡 on the attendance card, behind an activated engine, up to the synced fence area. */
    private static FaceClockSetActivity faceClockSetup(Db.Team team) {
        // The activated flag lets the face clock-in tap skip activation and open the setup screen.
        SPUtils.getInstance().put("isActiveEngine", true);
        AttendanceCardActivity card = attendanceCard(team);
        Screens.click(card.findViewById(R.id.line_2));
        FaceClockSetActivity setup = Screens.next(card, FaceClockSetActivity.class);
        // The area-setting view appears only once the setup screen has loaded its data, so later
        // taps act on a ready screen.
        TestServer.await(() -> setup.findViewById(R.id.tv_area_set).isShown());
        return setup;
    }

    /**
     * From the attendance card, on a phone whose face engine was activated: 人脸打卡 → first
     * configuration (同步打卡区域, 下载离线地图, 同步人脸, 进入) → face attendance, which waits for a
     * location fix from the phone's GPS; then 上班打卡: the face clock-in camera.
     */
    private static FaceArcActivity openFaceClock(Db.Team team) {
        String teamId = String.valueOf(team.teamId);
        FaceClockSetActivity setup = faceClockSetup(team);
        // The steps go in a fixed order: area sync is already done, the face download is refused
        // before the map, the map download shows its success view, and only then does the face
        // download run.
        Screens.click(setup.findViewById(R.id.tv_jcset));
        assertEquals("已同步", toast());
        Screens.click(setup.findViewById(R.id.tv_download));
        assertEquals("请先同步地图", toast());
        Screens.click(setup.findViewById(R.id.tv_download_map));
        assertTrue(setup.findViewById(R.id.tv_mapsucess).isShown());
        Screens.click(setup.findViewById(R.id.tv_download));
        // Entering is allowed only after the face download; waiting for one face with feature data
        // makes sure it finished.
        TestServer.await(() -> faces(PersonDatabaseManager.getInstance(setup), teamId) == 1);
        assertTrue(setup.findViewById(R.id.tv_login).isEnabled());
        Screens.click(setup.findViewById(R.id.tv_login));
        GeoFenceMultipleActivity attendance = open(GeoFenceMultipleActivity.class,
                Screens.started(setup, GeoFenceMultipleActivity.class)).get();
        // The first tap comes before any location fix, so it only asks for another tap and starts
        // no screen.
        attendance.findViewById(R.id.tv_1).performClick();
        assertEquals("打卡经纬度获取中,请再次点击", toast());

        LocationManager gps = (LocationManager) attendance.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // This point is about 30 m north of the centre 39.90923, 116.397428 asserted in the sync
        // test, well inside a 500 m radius.
        here.setLatitude(39.9095);
        here.setLongitude(116.3975);
        here.setAccuracy(5);
        // Each attempt advances the main looper by 2 seconds and stamps the fix with the current
        // wall and elapsed time, so every simulated fix is new. This repeats until the screen
        // records a latitude.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(here);
            return !attendance.latitude.isEmpty();
        });
        attendance.findViewById(R.id.tv_1).performClick();
        Intent next = shadowOf(attendance).getNextStartedActivity();
        assertEquals(FaceArcActivity.class.getName(), next.getComponent().getClassName());
        // Clock type 1 is the clock-in camera that the clocksIn tests expect, titled as the
        // clock-in screen.
        assertEquals(1, next.getIntExtra("clockType", 0));
        return Robolectric.buildActivity(FaceArcActivity.class, next).setup().get();
    }

    /** The worker's face photo as the server holds it after an enrolment. */
    private static void faceOnServer(Db.Team team, Db.User user, Bitmap photo) {
        Db db = TestServer.get().db;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The photo is stored as JPEG at quality 95, the form the phone downloads from the server.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // saveFile returns the stored file's reference, and that reference becomes the user's
        // picture.
        user.userPic = db.saveFile("image/jpeg", jpeg.toByteArray());
        Db.Member member = db.member(String.valueOf(team.teamId), String.valueOf(user.userId));
        // Marking the face uploaded and stamping it now makes it count as changed since any
        // earlier sync; facesChangedBeforeAFailedSync overrides the time afterwards.
        member.uploadFace = true;
        member.updateTime = Db.now();
    }

    private static int faces(PersonDatabaseManager phone, String teamId) {
        int n = 0;
        for (FaceRegisterInfo face : phone.queryFacesByTeamId(teamId)) {
            // Only rows with feature data are counted, so a face row stored without an extracted
            // feature does not count as synced.
            n += face.getFeatureData() != null ? 1 : 0;
        }
        return n;
    }

    /**
     * Opens a screen with its window laid out before onResume's requests are answered, as on a
     * phone (the first layout pass holds back the main thread's queue until it has run).
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().resume();
    }

    /** Lets a frame pass, so views changed by a reply are laid out again. */
    private static void frame() {
        // Runs 100 ms of main looper time, enough for pending layout and posted tasks to run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Waits until no request of the app is in flight and their replies have been handled. */
    private static void settle() {
        // Only running calls are counted; calls still waiting in the dispatcher queue do not keep
        // the wait going.
        TestServer.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** The phone camera a screen's camera helper opened. */
    private static Camera camera(Activity activity, String helperField) {
        // Both steps read private fields by name through reflection and fail if either field is
        // renamed.
        Object helper = ReflectionHelpers.getField(activity, helperField);
        return ReflectionHelpers.getField(helper, "camera");
    }

    private static Bitmap face(Camera camera, int person, boolean secondPhoto) {
        // The preview size comes from the camera parameters the screen set, so the drawn frame
        // matches what the callback expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        return face(size.width, size.height, person, secondPhoto);
    }

    /**
     * A drawn face on a plain wall: person 0 (oval face) or 1 (dark hair and beard). The second
     * photo of a person is taken a little to the side, in warmer light, with a mark on the cheek.
     */
    private static Bitmap face(int width, int height, int person, boolean secondPhoto) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 235));
        // Drawn on a 640x480 grid, scaled to the picture.
        canvas.scale(width / 640f, height / 480f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The second photo moves the face 24 units right and 12 down on the 640x480 grid.
        float cx = 320 + (secondPhoto ? 24 : 0);
        float cy = 240 + (secondPhoto ? 12 : 0);
        if (person == 0) {
            // The second photo of person 0 uses a slightly redder skin colour for the warmer
            // light.
            paint.setColor(secondPhoto ? Color.rgb(235, 185, 150) : Color.rgb(225, 180, 150));
            canvas.drawOval(new RectF(cx - 110, cy - 150, cx + 110, cy + 150), paint);
            paint.setColor(Color.rgb(30, 30, 30));
            canvas.drawCircle(cx - 45, cy - 40, 16, paint);
            canvas.drawCircle(cx + 45, cy - 40, 16, paint);
            paint.setColor(Color.rgb(170, 60, 60));
            canvas.drawRect(cx - 45, cy + 70, cx + 45, cy + 85, paint);
        } else {
            paint.setColor(Color.rgb(60, 40, 30));
            canvas.drawRect(cx - 130, cy - 170, cx + 130, cy - 60, paint);
            paint.setColor(Color.rgb(200, 150, 110));
            canvas.drawRect(cx - 120, cy - 70, cx + 120, cy + 120, paint);
            paint.setColor(Color.rgb(60, 40, 30));
            canvas.drawOval(new RectF(cx - 100, cy + 40, cx + 100, cy + 170), paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(cx - 90, cy - 30, cx - 20, cy - 5, paint);
        }
        if (secondPhoto) {
            paint.setColor(Color.rgb(90, 60, 40));
            canvas.drawCircle(cx + 60, cy + 30, 6, paint);
        }
        return bitmap;
    }

    private static byte[] nv21(Bitmap bitmap) {
        // The buffer is sized for NV21: a full-size luma plane plus a half-size interleaved chroma
        // plane, so 640x480 takes 460800 bytes.
        byte[] data = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.NV21);
        ArcSoftImageUtil.bitmapToImageData(bitmap, data, ArcSoftImageFormat.NV21);
        return data;
    }
}
