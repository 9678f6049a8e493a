/*
 * Tests renaming a stored drawing from the main list's row menu. The row's expand and more buttons
 * start RenameActivity, which the test builds from that intent, then saves through its menu with
 * an empty, forbidden, taken and good name. Only the good name finishes the screen with RESULT_OK,
 * and the test hands that result back to the main screen so its list shows the new title.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RenameTest extends LocalTestBase {

    /** From the row's "more": rejected names keep the file; a good one renames it, extension kept. */
    @Test
    public void renameRejectsBadNamesThenRenamesInPlace() throws Exception {
        Drawing drawing = stored("draft.dwg", 10);
        File old = new File(drawing.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView all = FileListTest.list(main, "all_file");
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        // The more button is reached only after the expand button opens the row's actions.
        tap(row(all, "draft.dwg").findViewById(R.id.expand_activities_button));
        tap(row(all, "draft.dwg").findViewById(R.id.more));
        Intent request = shadowOf(main).getNextStartedActivity();
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, request).setup().get();
        EditText edit = rename.findViewById(R.id.edit);
        // The edit field shows the name without its .dwg extension.
        assertEquals("draft", edit.getText().toString());

        edit.setText("");
        shadowOf(rename).clickMenuItem(R.id.save);
        assertEquals(rename.getString(R.string.hint_rename), ShadowToast.getTextOfLatestToast());
        for (String bad : Arrays.asList("a/b", "a\\b", "a:b", "a*b", "a?b", "a<b", "a>b", "a|b")) {
            edit.setText(bad);
            // Resetting first makes sure the toast checked comes from this save, not the previous
            // round; the assertion message names the failing input.
            ShadowToast.reset();
            shadowOf(rename).clickMenuItem(R.id.save);
            assertEquals(bad, rename.getString(R.string.tip_rename_limit), ShadowToast.getTextOfLatestToast());
        }
        // The name of another drawing in the folder: refused, both files kept.
        File other = dwg(old.getParentFile(), "other.dwg", 20);
        edit.setText("other");
        shadowOf(rename).clickMenuItem(R.id.save);
        assertEquals(rename.getString(R.string.tip_rename_fail), ShadowToast.getTextOfLatestToast());
        // other.dwg keeps its 20 bytes, so draft's 10 didn't overwrite it.
        assertEquals(20, other.length());
        assertTrue(old.isFile());
        assertFalse(rename.isFinishing());

        edit.setText("final plan");
        shadowOf(rename).clickMenuItem(R.id.save);
        assertTrue(rename.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        File renamed = new File(old.getParentFile(), "final plan.dwg");
        assertTrue(renamed.isFile());
        assertFalse(old.exists());
        // The database entry follows the file to its new absolute path.
        assertEquals(renamed.getAbsolutePath(), FileUtils.queryAllDrawings().get(0).getPath());
        // The two activities were built apart, so the result is delivered by hand.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> titles(all).equals(Arrays.asList("final plan.dwg")));
    }
}
