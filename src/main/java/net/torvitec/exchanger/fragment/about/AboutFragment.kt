/*
 * Fills the About screen with the app version and, when the host activity has a pass, that pass's
 * expiry date. It also wires the share, rate-on-Google-Play and email rows. Each row gets an icon
 * tinted with the theme's textColorSecondary and a click handler that logs the action to telemetry
 * before delegating to the screen manager. The action bar title is set when the view is created,
 * and the screen view is reported on every onStart. The host activity must implement PassCallback.
 * It is queried once while the view is built and again on each email click, so the email handler
 * gets the pass as it is at click time.
 */
package net.torvitec.exchanger.fragment.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Locale

import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.PassCallback
import net.torvitec.exchanger.config.IconConfig
import net.torvitec.exchanger.fragment.ExchangerFragment
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory
import net.torvitec.exchanger.telemetry.values.AboutAction
import net.torvitec.exchanger.telemetry.values.ScreenName

class AboutFragment : ExchangerFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appCompatActivity.supportActionBar?.setTitle(R.string.screen_title_about)

        return inflater.inflate(R.layout.about_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.about_version).text = appVersionName()

        setupPremiumPassInfo(view)
        setupShareApp(view)
        setupGooglePlay(view)
        setupEmailDeveloper(view)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to this screen from elsewhere reports it again.
        screenTelemetry.reportCurrentScreen(appCompatActivity, ScreenName.About)
    }

    private fun setupPremiumPassInfo(view: View) {
        val premiumPassInfo = view.findViewById<View>(R.id.about_premium_pass_info)
        val premiumPassExpiry = view.findViewById<TextView>(R.id.about_premium_pass_expiry_text)

        // Throws ClassCastException if the host activity does not implement PassCallback; a null
        // pass hides the whole premium block.
        val pass = (appCompatActivity as PassCallback).pass()
        if (pass == null) {
            premiumPassInfo.visibility = View.GONE
        } else {
            premiumPassInfo.visibility = View.VISIBLE

            val prefix = resources.getString(R.string.about_premium_pass_expires)
            // The pattern gives the full weekday name, the unpadded day number, the full month
            // name and a four-digit year, using the device's default locale.
            val expiry = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault())
                    .format(pass.expiryTime.millis)

            // The text is the localized prefix, then a colon and a space, then the formatted
            // expiry.
            premiumPassExpiry.text = "" + prefix + ": " + expiry
        }
    }

    private fun setupShareApp(view: View) {
        val icon = IconicsDrawableFactory.create(
                appCompatActivity,
                IconConfig.AboutScreen.shareTheApp, android.R.attr.textColorSecondary)

        val shareAppIcon = view.findViewById<ImageView>(R.id.about_share_app_icon)
        shareAppIcon.setImageDrawable(icon)

        val shareApp = view.findViewById<View>(R.id.about_share_app)
        shareApp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                telemetry.reportAboutAction(AboutAction.ShareApp)

                screenManager().shareApp()
            }
        })
    }

    private fun setupGooglePlay(view: View) {
        val icon = IconicsDrawableFactory.create(
                appCompatActivity,
                IconConfig.AboutScreen.rateOnGooglePlay, android.R.attr.textColorSecondary)
        val googlePlayIcon = view.findViewById<ImageView>(R.id.about_google_play_icon)
        googlePlayIcon.setImageDrawable(icon)

        val googlePlay = view.findViewById<View>(R.id.about_google_play)
        googlePlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                telemetry.reportAboutAction(AboutAction.GooglePlay)

                screenManager().openGooglePlay()
            }
        })
    }

    private fun setupEmailDeveloper(view: View) {
        val icon = IconicsDrawableFactory.create(
                appCompatActivity,
                IconConfig.AboutScreen.emailTheDeveloper, android.R.attr.textColorSecondary)
        val emailIcon = view.findViewById<ImageView>(R.id.about_email_icon)
        emailIcon.setImageDrawable(icon)

        val emailIconDescriptionId = view.findViewById<View>(R.id.about_email)
        emailIconDescriptionId.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                telemetry.reportAboutAction(AboutAction.EmailDeveloper)

                // Fetched at click time rather than reused from view setup, so the value may be
                // null and is passed on as is.
                val pass = (appCompatActivity as PassCallback).pass()
                screenManager().emailDeveloper(pass)
            }
        })
    }

    private fun appVersionName(): String {
        // Reads the version name from the package info of this app's own package, requested with
        // no extra flags.
        return appCompatActivity.packageManager.getPackageInfo(appCompatActivity.packageName, 0).versionName
    }
}
