// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// The consent dialog's settings as infrastructure/GdprSetupFactory builds them; it keeps each
// setting. No consent dialog runs here (see GDPR), so nothing reads them.
package com.michaelflisar.gdprdialog;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class GDPRSetup {
    private final List<GDPRNetwork> networks;
    private List<GDPRLocationCheck> locationChecks = Arrays.asList();
    private boolean forceSelection;
    private String privacyPolicyLink;
    private String adMobPublisherId;
    private boolean shortQuestion;
    private boolean showPaidOrFreeInfoText = true;
    private boolean bottomSheet;
    private boolean noToolbarTheme;
    private int customDialogTheme;

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = Arrays.asList(networks);
    }

    public GDPRSetup withForceSelection(boolean forceSelection) {
        this.forceSelection = forceSelection;
        return this;
    }

    public GDPRSetup withPrivacyPolicy(Context context, int linkResId) {
        this.privacyPolicyLink = context.getString(linkResId);
        return this;
    }

    public GDPRSetup withCheckRequestLocation(GDPRLocationCheck... checks) {
        this.locationChecks = Arrays.asList(checks);
        return this;
    }

    public GDPRSetup withLoadAdMobNetworks(String publisherId) {
        this.adMobPublisherId = publisherId;
        return this;
    }

    public GDPRSetup withShortQuestion(boolean shortQuestion) {
        this.shortQuestion = shortQuestion;
        return this;
    }

    public GDPRSetup withShowPaidOrFreeInfoText(boolean show) {
        this.showPaidOrFreeInfoText = show;
        return this;
    }

    public GDPRSetup withBottomSheet(boolean bottomSheet) {
        this.bottomSheet = bottomSheet;
        return this;
    }

    public GDPRSetup withNoToolbarTheme(boolean noToolbarTheme) {
        this.noToolbarTheme = noToolbarTheme;
        return this;
    }

    public GDPRSetup withCustomDialogTheme(int themeResId) {
        this.customDialogTheme = themeResId;
        return this;
    }
}
