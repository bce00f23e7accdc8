/*
 * Parameterised Robolectric test with one run per activity declared in the manifest. Each run
 * opens the activity with the extras its callers supply and checks that its content frame got
 * children. activities() scrapes the names, the constructor takes one, and opensWithItsLayout
 * builds that activity through JobSteps.open with extras(). After each run, settle drains network
 * calls so that none reaches the next run.
 */
package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.dg.TestServer;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.AugreeModel;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.entiy.ProjectTrainModel;
import com.dg.entiy.SiteUserAddModel;
import com.dg.entiy.UserBankModel;
import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens with its layout, given the extras its callers give. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AllScreensTest {

    /**
     * One Gson instance serves both bean() and the Parcelable models parsed in extras().
     */
    private static final Gson GSON = new Gson();

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> activities() throws Exception {
        // A relative path read from the working directory, so the test must run from the module's
        // directory.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Only matches entries whose name attribute comes right after "<activity" and starts with
        // a dot. group(1) drops that dot, e.g. ".activity.MainActivity" gives
        // "activity.MainActivity"; fully qualified names or a different attribute order are not
        // picked up.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"\\.([\\w.]+)\"").matcher(manifest);
        List<Object[]> out = new ArrayList<>();
        while (m.find()) {
            // Each array holds the one constructor argument, and "{0}" also uses it to name the
            // run.
            out.add(new Object[]{m.group(1)});
        }
        return out;
    }

    private final String name;

    public AllScreensTest(String name) {
        this.name = name;
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void opensWithItsLayout() throws Exception {
        // Starts the server and points the app at it before the activity can send requests.
        TestServer.get();
        // The stored teamId matches the "1" that extras() puts in every intent.
        SPUtils.getInstance().put("teamId", "1");
        // Points nativeLibraryDir at the app's files directory, a path that exists in the test
        // environment.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getFilesDir().getPath();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dg." + name);
        // Extras are chosen by simple name, so two screens with the same simple name in different
        // packages get the same extras.
        Activity activity = JobSteps.open(type, extras(type.getSimpleName())).get();
        if (activity instanceof com.dg.camer.camera.CameraActivity) {
            // It has no layout of its own: it hands over to the camera app at once.
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE,
                    shadowOf(activity).getNextStartedActivity().getAction());
            return;
        }
        if (activity instanceof TestActivity) {
            // An empty activity with no layout of its own.
            assertTrue(name, activity.getWindow().getDecorView().isAttachedToWindow());
            return;
        }
        // android.R.id.content is the frame that setContentView fills, so a child there means a
        // layout was set.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(name, content.getChildCount() > 0);
    }

    /** The extras each screen's caller puts in. */
    private static Intent extras(String screen) {
        // teamId goes into every intent, including the default case.
        Intent intent = new Intent();
        intent.putExtra("teamId", "1");
        switch (screen) {
            case "AddPersonInfoActivity":
            case "HomeAddPersonInfoActivity":
            case "RegisterAddPersonInfoActivity":
                // "{}" yields a bean with every field at its default value.
                return intent.putExtra("item", bean("{}", SiteUserAddModel.DataBean.class));
            case "HelpAddPersonInfoActivity":
            case "RegisterHelpAddPersonInfoActivity":
                return intent.putExtra("userBean", bean("{}", HelpInfoSureModel.DataBean.UserBean.class));
            case "ContacListtActivity":
                return intent.putExtra("item", bean("{\"list\":[]}", ContractUserListV2Model.DataBean.OkSignListBean.class));
            case "SafeEducationActivity":
                // This screen takes contractId as a bean rather than a string; its one list entry
                // has an empty urlList.
                return intent.putExtra("contractId", bean("{\"list\":[{\"urlList\":[]}]}", ContractUserListV2Model.DataBean.OkSignListBean.class));
            case "ContractPhotoViewActivity":
                // An ArrayList is Serializable, so the Serializable overload of putExtra stores
                // it.
                return intent.putExtra("item", new ArrayList<>());
            case "ContractPaperActivity":
                return intent.putExtra("type", "1").putExtra("userId", "2");
            case "EdditBankCardActivity":
                return intent.putExtra("item", bean("{}", UserBankModel.DataBean.class));
            case "HelpAddArcFaceActivity":
            case "HelpInfoSurerActivity":
            case "HomeHelpAddArcFaceActivity":
            case "HomeHelpInfoSurerActivity":
            case "InfoSurerActivity":
            case "RegisterArcLoginFaceActivity":
            case "RegisterHelpInfoSurerActivity":
            case "RegisterFaceActivity":
                return intent.putExtra("item", new AddAppUserModel());
            case "SetPointWorkActivity":
                return intent.putExtra("payWay", "1").putExtra("salary", "300").putExtra("status", "1");
            case "SupAgreListActivity":
                // The cast selects the Parcelable overload of putExtra for these models.
                return intent.putExtra("item", (Parcelable) GSON.fromJson("{\"data\":[]}", AugreeModel.class));
            case "SupAgrePhotoViewActivity":
                return intent.putExtra("item", (Parcelable) GSON.fromJson("{\"fileJson\":[]}", AugreeModel.DataBean.class));
            case "TrainDetailActivity":
                return intent.putExtra("item", bean("{\"files\":[]}", ProjectTrainModel.DataBean.class));
            default:
                return intent;
        }
    }

    /**
     * Typing the Gson result as Serializable makes putExtra pick its Serializable overload at the
     * call sites.
     */
    private static Serializable bean(String json, Class<? extends Serializable> type) {
        return GSON.fromJson(json, type);
    }
}
