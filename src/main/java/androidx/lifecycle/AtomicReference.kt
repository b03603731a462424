/*
 * Plays one of many unrelated roles, picked by classId, while holding one untyped field, base,
 * whose real type depends on that role. Each method casts base to the type its role needs, so
 * calling a method meant for another role fails with a ClassCastException or a null-pointer error.
 * The secondary constructors pair a fixed classId with a base of the matching type, and the
 * primary constructor accepts any pairing. Only the status-map role, id 28, changes toString.
 */
package androidx.lifecycle

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.collection.ArrayMap
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.fragment.app.FragmentStore
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck.Callback
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.webkit.Profile

import com.android.billingclient.api.zzab
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nonagon.signalgeneration.zzap
import com.google.android.gms.internal.ads.zzatb
import com.google.android.gms.internal.ads.zzatg
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzbvi
import com.google.android.gms.internal.ads.zzbwt
import com.google.android.gms.internal.ads.zzcfk
import com.google.android.gms.internal.ads.zzfxo
import com.google.android.gms.internal.ads.zzgqh
import com.google.android.gms.internal.ads.zzhap
import com.google.android.gms.measurement.internal.zzam
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjk
import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import okio.Okio

import java.util.Collections
import java.util.EnumMap
import java.util.TreeMap

class AtomicReference(
    // Selects which of the merged roles this instance plays.
    @JvmField val classId: Int,
    @JvmField var base: Any?
) : CorruptionHandler<Any?>, DiagnosticsCallback, Callback, SQLiteDriver, Profile,
    MediaViewListener, zzatb, zzfxo, zzhap {

    /**
     * Builds a fresh container for base from classId alone. For example, 18 yields a
     * case-insensitive TreeMap, so the keys "Foo" and "foo" share one entry; 28 yields an empty
     * EnumMap keyed by zzjk; any unlisted id gets an empty java.util.concurrent AtomicReference.
     */
    constructor(classId: Int, value: Byte) : this(
        classId,
        when (classId) {
            14 -> Okio.createAsync(Looper.getMainLooper())
            18 -> TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER)
            27 -> Collections.synchronizedMap(ArrayMap<Any?, Any?>(0))
            28 -> EnumMap<zzjk, zzam>(zzjk::class.java)
            else -> java.util.concurrent.atomic.AtomicReference<Any?>(null)
        }
    )

    /**
     * Copies the entries into a new EnumMap under id 28, so later setStatus calls never write into
     * the caller's map.
     */
    constructor(map: EnumMap<zzjk, zzam>) : this(
        28, EnumMap<zzjk, zzam>(zzjk::class.java).apply { putAll(map) }
    )

    /**
     * base starts null here, so the role chosen by classId needs base assigned before its methods
     * run.
     */
    constructor(marker: Char, classId: Int) : this(classId, null)

    constructor(helper: SupportSQLiteOpenHelper) : this(9, helper)

    constructor(editText: EditText) : this(2, FragmentStore(editText))

    /**
     * Role 7 holds a zero-filled IntArray of the given length in a state flow that collect reads;
     * a negative size throws NegativeArraySizeException.
     */
    constructor(size: Int) : this(7, MutableStateFlow(IntArray(size)))

    override fun hasConnectionPool(): Boolean {
        return true
    }

    /**
     * Accepts the requested name only if it matches the helper's configured name, then wraps the
     * helper's writable database as a connection. Example: a helper name of "/data/db/notes.db"
     * and a request for "notes.db" differ in full, but substringAfterLast returns "notes.db" for
     * both, so the open goes ahead.
     */
    override fun open(fileName: String): SQLiteConnection {

        val helper = base as SupportSQLiteOpenHelper
        val helpName = helper.databaseName

        // A null helper name means the helper is in-memory, so ":memory:" is the only name
        // accepted.
        if (helpName == null) {
            if (fileName != ":memory:") {
                throw IllegalStateException(
                    "This driver is configured to open an in-memory database but a file-based " +
                            "named '$fileName' was requested."
                )
            }
        } else if (helpName != fileName &&
            helpName.substringAfterLast('/', helpName) !=
            fileName.substringAfterLast('/', fileName)
        ) {
            throw IllegalStateException(
                "This driver is configured to open a database named '${helper.databaseName}' " +
                        "but '$fileName' was requested."
            )
        }

        // Getting writableDatabase opens the database through the helper, creating it if needed,
        // so name checks must pass first.
        val writableDb = helper.writableDatabase
        return SupportSQLiteConnection(writableDb)
    }

    /**
     * base must be the id-28 EnumMap; a second call for the same key overwrites the earlier
     * status.
     */
    fun setStatus(key: zzjk, value: zzam) {
        (base as EnumMap<zzjk, zzam>)[key] = value
    }

    /**
     * base must be a function taking the exception, and whatever it returns is handed back to
     * DataStore as the replacement data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleCorruption(e: CorruptionException): Any? {
        return (base as (CorruptionException) -> Any?).invoke(e)
    }

    override fun zza(value: zzatg?) {
        (base as zzcfk?)!!.zzd(value)
    }

    override fun getChildAt(index: Int): View? {
        return (base as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Bounds are measured vertically: parent end is height minus bottom padding; for example,
     * height 800 with padding 20 gives 780.
     */
    override fun getParentEnd(): Int {
        return (base as RecyclerView.LayoutManager?)!!.getHeight() - (base as RecyclerView.LayoutManager?)!!.getPaddingBottom()
    }

    override fun getParentStart(): Int {
        return (base as RecyclerView.LayoutManager?)!!.getPaddingTop()
    }

    /**
     * The child's end includes its bottom decor inset and margin: bottom 300, inset 2 and margin 6
     * give 308.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.bottom + (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.bottom + layoutParams.bottomMargin
    }

    /**
     * Mirrors getChildEnd on the top edge: top 100, inset 4 and margin 8 give 88.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.top - (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.top - layoutParams.topMargin
    }

    /**
     * Requests with format "BANNER" and an empty Bundle; a NullPointerException anywhere along
     * that chain is passed to zzbwt.zzc, and its result is returned instead.
     */
    override fun zza(): ListenableFuture<*> {
        val base = this.base as zzap
        return try {
            base.zzW(base.zzg, null, "BANNER", null, null, Bundle()).zzbs.zzb() as ListenableFuture<*>
        } catch (e: NullPointerException) {
            zzbwt.zzc(e)
        }
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and any unknown value log an empty name. Codes 6, 7 and 8 are logged as errors with
     * oprResult as the throwable, so oprResult must then be a Throwable or null. The code is then
     * set as the receiver's broadcast result.
     */
    override fun onResultReceived(resultCode: Int, oprResult: Any?) {
        val profileSource: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", profileSource, oprResult as Throwable?)
        } else {
            Log.d("ProfileInstaller", profileSource)
        }

        (base as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Duration is wall-clock milliseconds since startTime; a startTime 250 ms ago reports 250.
     */
    override fun zzb(errorCode: Int, startTime: Long, message: String?) {
        val duration = System.currentTimeMillis() - startTime

        var info = (base as zzk?)!!.zzj
        info.zzh(errorCode, duration, null, null, message)
    }

    override fun zza(errorCode: Int, startTime: Long) {
        val duration = System.currentTimeMillis() - startTime

        var info = (base as zzk?)!!.zzj
        info.zzb(errorCode, duration)
    }

    /**
     * zzic.zzP is called on the logger before any of its channels are read. Priorities 2 and 5
     * each choose among three channels: screen recording wins first, then not being on the call
     * UI, otherwise the third. Priority 3 and unknown values use zzj.
     */
    fun logMessage(priority: Int, message: String?, args: List<Any?>, isScreenRecording: Boolean, isOnCallUI: Boolean) {
        val logger = ((base as zzht).level as zzic).zzi
        zzic.zzP(logger)
        val msg: zzbvi = when (priority) {
            1 -> logger.zzk
            2 ->
                when {
                    isScreenRecording -> logger.zze
                    !isOnCallUI -> logger.zzf
                    else -> logger.zzd
                }
            4 -> logger.zzl
            5 ->
                when {
                    isScreenRecording -> logger.zzh
                    !isOnCallUI -> logger.zzi
                    else -> logger.zzg
                }
            else -> logger.zzj
        }

        // With more than three args, or none, only the message is passed. With three, the message
        // comes first, while one or two args put it last.
        when (args.size) {
            1 -> msg.zzb(args[0], message)
            2 -> msg.zzc(args[0], args[1], message)
            3 -> msg.zzd(message, args[0], args[1], args[2])
            else -> msg.zza(message)
        }
    }

    /**
     * Example: 30 gives INITIALIZATION, -10 gives MANIFEST, both -20 and 0 give API, and any other
     * code, such as 5, gives UNSET.
     */
    fun setStatusFromCode(key: zzjk, statusCode: Int) {
        val value = when (statusCode) {
            30 -> zzam.INITIALIZATION
            -30 -> zzam.TCF
            -20 -> zzam.API
            -10 -> zzam.MANIFEST
            0 -> zzam.API
            else -> zzam.UNSET
        }
        (base as EnumMap<zzjk, zzam>)[key] = value
    }

    /**
     * A StateFlow collection never completes by itself, so this suspends until the calling
     * coroutine is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(flowCollector: FlowCollector<IntArray>) {
        (base as MutableStateFlow<IntArray>).collect(flowCollector)
    }

    /**
     * With no zzb delegate it returns at once; a RemoteException from the delegate is logged, not
     * thrown.
     */
    fun clearMediaContent() {
        val delegate = (base as NativeAdView).zzb ?: return
        try {
            delegate.zzdE(null)
        } catch (e: RemoteException) {
            zzo.zzg("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * Other roles keep Object's default text. For id 28 the text is "1" followed by one zzk per
     * zzjk constant in declaration order, with keys never set counted as UNSET, so its length
     * tracks the number of constants.
     */
    override fun toString(): String {
        if (classId != 28) {
            return super.toString()
        }
        val sb = StringBuilder()
        sb.append(1)

        for (statusName in zzjk.values()) {
            var zzamName: zzam = (base as EnumMap<zzjk, zzam>)[statusName] ?: zzam.UNSET
            sb.append(zzamName.zzk)
        }
        return sb.toString()
    }

    /**
     * Every MediaView callback except onComplete ignores its event.
     */
    override fun onVolumeChange(mediaView: MediaView?, volumeFraction: Float) {
        return
    }

    override fun onPlay(mediaView: MediaView?) {
        return
    }

    override fun onPause(mediaView: MediaView?) {
        return
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
        return
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
        return
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
        return
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {
        return
    }

    /**
     * Video completion reaches the mediation layer only when the ad has a callback attached.
     */
    override fun onComplete(mediaView: MediaView?) {
        val nativeAd = base as FacebookRtbNativeAd
        val mediationNativeAdCallback: MediationNativeAdCallback? = nativeAd.nativeAdCallback

        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete()
        }
    }

    fun handleOverlayEvent(event: zzgqh) {
        val util = base as zzab
        val message = event.zzb
        val eventCode = event.zza

        // A non-empty message replaces util.zza unless the flag read through zzba returns true.
        if (!TextUtils.isEmpty(message)) {
            if (!(zzba.zza.zzd.zzd(zzbie.zzmU) as Boolean)) {
                util.zza = message
            }
        }

        // Codes 8152, 8153 and 8155 report named events with an empty map; 8157 clears zza and zzb
        // and sets zzi to false; 8160 to 8162 report failure with the code as the "error" value.
        // Any other code changes nothing beyond the message step.
        when (eventCode) {
            8152 -> util.zzi(HashMap(), "onLMDOverlayOpened")
            8153 -> util.zzi(HashMap(), "onLMDOverlayClicked")
            8155 -> util.zzi(HashMap(), "onLMDOverlayClose")
            8157 -> {
                util.zza = null
                util.zzb = null
                util.zzi = false
            }
            8160, 8161, 8162 -> {
                val error: MutableMap<String, String> = HashMap()
                error["error"] = eventCode.toString()
                util.zzi(error, "onLMDOverlayFailedToOpen")
            }
        }
    }
}
