/*
 * Checks HomeCardFactory's default card list, used when no asset is present, its lookup by action,
 * and its rejection of unknown view types, then checks how JudgeAdapter shows and hides cards by
 * action. The tests rely on fixed positions in the nine-card list, such as the title at 0, the
 * clean lottie at 1, the clean card at 2 and the virus card at 6.
 */
package app.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.home.model.HomeItemBean;
import app.home.model.ItemState;
import app.toolkit.adapter.JudgeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeCardFactoryTest {

    @Test
    public void withoutTheAssetTheDefaultCardsLoadWithTheirTexts() {
        List<ItemState> cards = HomeCardFactory.INSTANCE.loadCards();
        assertEquals(9, cards.size());
        assertEquals("title", cards.get(0).getViewType());
        assertEquals("content_lottie", cards.get(1).getViewType());
        assertEquals("lottie/lottie_home_clean.json", cards.get(1).getSubtitle());
        ItemState clean = cards.get(2);
        assertEquals("clean", clean.getAction());
        // As the asserted values show, a card keeps its title in the image URL, its subtitle in
        // the background URL and its button text in the lottie URL.
        assertEquals("Junk Clean", clean.getImageUrl());
        assertEquals("two_columns", clean.getLayoutType());
        ItemState virus = cards.get(6);
        assertEquals("Virus Scan", virus.getImageUrl());
        assertEquals("Scan for threats", virus.getBackgroundUrl());
        assertEquals("Scan", virus.getLottieUrl());
        assertEquals("one_columns", virus.getLayoutType());
        // the clean lottie card shares the action "clean" but is skipped
        assertEquals(2, HomeCardFactory.INSTANCE.findCardIndex(cards, "clean"));
        assertEquals(-1, HomeCardFactory.INSTANCE.findCardIndex(cards, "nothing"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownViewTypeInTheDataThrows() {
        // card_9 is not a known view type, so fillCards throws IllegalArgumentException.
        HomeItemBean bean = new HomeItemBean("card_9", "clean", "1", 0f, 0f, null, null);
        HomeCardFactory.INSTANCE.fillCards(new ArrayList<>(), Collections.singletonList(bean));
    }

    @Test
    public void checkingAnActionMarksOnlyItsCards() {
        JudgeAdapter adapter = new JudgeAdapter(RuntimeEnvironment.getApplication());
        List<ItemState> cards = HomeCardFactory.INSTANCE.defaultCards();
        adapter.putItems(cards);
        adapter.setItemChecked("boost", true);
        // After boost is checked, each card is visible exactly when its action is boost.
        for (ItemState card : cards) {
            assertEquals(card.getAction().equals("boost"), card.isVisible());
        }
        adapter.setItemChecked("boost", false);
        // Unchecking hides the boost card at index 3 again, and the count stays 9: cards are shown
        // and hidden, never removed.
        assertFalse(cards.get(3).isVisible());
        assertTrue(adapter.getItemCount() == 9);
    }
}
