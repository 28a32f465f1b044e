package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.TestForm;
import id.obtalor.android.app.ui.TestUploadImg3;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppTest;

/** The developer screens: the answer form, and the image upload against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevScreensTest extends AppTest {

    @Test
    public void pickingAnAnswerShowsOneOfTheThreeAndFieldsAreAddedAndRemoved() {
        TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
        ((EditText) form.findViewById(R.id.editText2)).setText("red");
        ((EditText) form.findViewById(R.id.editText3)).setText("green");
        ((EditText) form.findViewById(R.id.editText4)).setText("blue");
        form.findViewById(R.id.btn_pick_answer).performClick();
        String picked = ((TextView) form.findViewById(R.id.textView7)).getText().toString();
        assertTrue(picked, Arrays.asList("red", "green", "blue").contains(picked));

        form.findViewById(R.id.btn_add_answer).performClick();
        assertEquals(2, form.binding.answerContainer.getChildCount());
        assertEquals("Enter Answer #2", ((EditText) form.binding.answerContainer.getChildAt(1)).getText().toString());
        form.findViewById(R.id.btn_remove_answer).performClick();
        assertEquals(1, form.binding.answerContainer.getChildCount());
    }

    @Test
    public void aChosenImageIsUploaded() throws Exception {
        server.reset();
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        TestUploadImg3 screen = Robolectric.buildActivity(TestUploadImg3.class).setup().get();
        screen.findViewById(R.id.btn_choose_image).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(screen.photoDoc.length() > 0);

        screen.findViewById(R.id.btn_upload).performClick();
        assertTrue(waitFor(() -> screen.tvResult.getText().toString().contains("Image uploaded")));
        assertEquals(1, server.store().list("uploads").size());
    }

    @Test
    public void anUploadWithoutAnImageIsRefused() throws Exception {
        server.reset();
        TestUploadImg3 screen = Robolectric.buildActivity(TestUploadImg3.class).setup().get();
        screen.findViewById(R.id.btn_upload).performClick();
        assertTrue(waitFor(() -> screen.tvResult.getText().toString().contains("No image")));
        assertEquals(0, server.store().list("uploads").size());
    }
}
