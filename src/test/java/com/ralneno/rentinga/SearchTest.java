package com.ralneno.rentinga;

import static com.ralneno.rentinga.TestSupport.popup;
import static com.ralneno.rentinga.TestSupport.texts;
import static com.ralneno.rentinga.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.donkingliang.labels.LabelsView;
import com.ralneno.rentinga.ui.activity.MJSearchActivity;
import com.ralneno.rentinga.utils.HistorySearchUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search apartments with hot words and history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestSupport {

    @Test
    public void searchByKeyboardKeepsHistoryAndOpensResult() {
        TestSupport.server();
        MJSearchActivity search = Robolectric.buildActivity(MJSearchActivity.class).setup().get();
        LabelsView hot = search.findViewById(R.id.hot_labels);
        waitFor(() -> hot.getChildCount() > 0);
        assertTrue(texts(search).containsAll(List.of("静安", "近地铁", "青舍")));
        // No search has been made yet, so the history card is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.hisCardView).getVisibility());

        search.getEditContentText().setText("公寓");
        // Firing the search action on the field works as the keyboard's search key does.
        search.getEditContentText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("安居公寓徐汇店"));
        assertTrue(texts(search).contains("安居公寓静安店"));
        // 公寓 matches both 安居 stores but not 青舍浦东店.
        assertFalse(texts(search).contains("青舍浦东店"));
        // History is kept under the screen's userId. One search gives a list of one entry.
        assertEquals(List.of("公寓"), HistorySearchUtil.getInstance(search, search.userId).queryHistorySearchList());

        search.getSearchContentRecycler().getChildAt(0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        // The first result row opens the details of apartment 1.
        assertEquals(1, details.getIntExtra("apartmentId", 0));

        // The history is kept for the next visit; a hot word searches too, and nothing found shows the empty note.
        MJSearchActivity again = Robolectric.buildActivity(MJSearchActivity.class).setup().get();
        // A new screen reads the stored history, so the card shows with 公寓 as its first label.
        LabelsView his = again.findViewById(R.id.his_labels);
        assertEquals(View.VISIBLE, again.findViewById(R.id.hisCardView).getVisibility());
        assertEquals("公寓", ((android.widget.TextView) his.getChildAt(0)).getText().toString());
        LabelsView hotAgain = again.findViewById(R.id.hot_labels);
        waitFor(() -> hotAgain.getChildCount() > 0);
        // The fifth hot label is the one that searches 青舍, as the text the field shows afterwards
        // confirms.
        hotAgain.getChildAt(4).performClick();
        waitFor(() -> texts(again).contains("青舍浦东店"));
        assertEquals("青舍", again.getEditContentText().getText().toString());
        // The new entry is added after the earlier one: 公寓 first, then 青舍.
        assertEquals(List.of("公寓", "青舍"), HistorySearchUtil.getInstance(again, again.userId).queryHistorySearchList());
    }

    @Test
    public void emptySearchRefusedNothingFoundAndHistoryClearedOnConfirm() {
        TestSupport.server();
        MJSearchActivity search = Robolectric.buildActivity(MJSearchActivity.class).setup().get();
        search.findViewById(R.id.ivBtnSearch).performClick();
        // An empty field is refused with a toast, and nothing goes into history.
        assertEquals("请输入你要查询的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(HistorySearchUtil.getInstance(search, search.userId).queryHistorySearchList().isEmpty());

        search.getEditContentText().setText("火星");
        search.findViewById(R.id.ivBtnSearch).performClick();
        // 火星 matches nothing, so the empty note shows. The search is still recorded, which keeps
        // the history card visible for the clearing steps.
        waitFor(() -> texts(search).contains("未查询到该内容~"));

        // Clearing asks first: cancel keeps the history, confirm drops it.
        search.findViewById(R.id.rvEmpty).performClick();
        // popup is the last child of the content frame, here the confirm popup opened by the clear
        // button.
        popup(search).findViewById(R.id.tvCancel).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.hisCardView).getVisibility());
        search.findViewById(R.id.rvEmpty).performClick();
        assertTrue(texts(popup(search)).contains("确定清空历史记录吗"));
        popup(search).findViewById(R.id.tvConfirm).performClick();
        // Confirming hides the card and empties the stored history.
        assertEquals(View.GONE, search.findViewById(R.id.hisCardView).getVisibility());
        assertTrue(HistorySearchUtil.getInstance(search, search.userId).queryHistorySearchList().isEmpty());
    }
}
