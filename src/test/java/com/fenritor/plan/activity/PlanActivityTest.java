/*
 * Opens PlanActivity from the prepaid screen's browse-plan and R-offer buttons for a typed number
 * and checks the loaded list. It also checks that a picked plan fills the amount back on the
 * prepaid screen and that a number with no offers gets an alert. Finally it checks that both
 * buttons are hidden for an operator without plan data.
 */
package com.fenritor.plan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fenritor.R;
import com.fenritor.activity.PrepaidActivity;

import app.config.AppConstants;
import support.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing plans and R-offers from the prepaid screen. */
@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest extends ServerTest {

    private PrepaidActivity openOperator(String name) {
        login("9876543210", "secret1");
        return Robolectric.buildActivity(PrepaidActivity.class, pickOperator(AppConstants.prepaidLabel, name)).setup().get();
    }

    private static PlanActivity openPlans(PrepaidActivity prepaid, int button) {
        // The number is typed before the button is pressed, so the plan screen is started for that
        // number.
        type(prepaid.getWindow().getDecorView(), R.id.input_prepaidnumber, "9812345678");
        prepaid.findViewById(button).performClick();
        Intent intent = shadowOf(prepaid).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
    }

    private static ListView plans(PlanActivity activity) {
        ListView list = activity.findViewById(R.id.plans_list);
        // Plans load after setup, so the list is returned only once it has an adapter.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void aPickedPlanFillsThePrepaidAmount() {
        PrepaidActivity prepaid = openOperator("Airtel");
        PlanActivity plans = openPlans(prepaid, R.id.mdi_browseplan);
        ListView list = plans(plans);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking the second of the two plans finishes PlanActivity and puts that plan's amount,
        // 479, into input_amount on the prepaid screen, which is still open.
        list.performItemClick(null, 1, 1);
        assertTrue(plans.isFinishing());
        assertEquals("479", text(prepaid.getWindow().getDecorView(), R.id.input_amount));
    }

    @Test
    public void rOfferListsTheOffersOfTheNumber() {
        PlanActivity offers = openPlans(openOperator("Airtel"), R.id.mdi_roffer);
        ListView list = plans(offers);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(((String) list.getAdapter().getItem(0)).contains("Special offer"));
    }

    @Test
    public void aNumberWithoutOffersIsToldSo() {
        PrepaidActivity prepaid = openOperator("Airtel");
        // This number has no R-offers on the server, so setting up PlanActivity ends in the
        // no_plans alert instead of a list.
        type(prepaid.getWindow().getDecorView(), R.id.input_prepaidnumber, "9000000000");
        prepaid.findViewById(R.id.mdi_roffer).performClick();
        Robolectric.buildActivity(PlanActivity.class, shadowOf(prepaid).getNextStartedActivity()).setup();
        assertEquals(prepaid.getString(R.string.no_plans), alertText());
    }

    @Test
    public void anOperatorWithoutPlanDataShowsNeitherButton() {
        PrepaidActivity prepaid = openOperator("Jio");
        assertEquals(View.GONE, prepaid.findViewById(R.id.mdi_browseplan).getVisibility());
        assertEquals(View.GONE, prepaid.findViewById(R.id.mdi_roffer).getVisibility());
        // A second login and Airtel screen in the same test show that the buttons depend on the
        // operator, not on the session.
        PrepaidActivity airtel = openOperator("Airtel");
        assertEquals(View.VISIBLE, airtel.findViewById(R.id.mdi_browseplan).getVisibility());
    }
}
