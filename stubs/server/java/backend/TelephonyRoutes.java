// Backend stand-in for the Brarozo app's web API (stubs/server): the voice-OTP telephony call (ConvoqueAPI placeACall.jsp).
package backend;

/**
 * GET /ConvoqueAPI/placeACall.jsp?src={mobile}&dst={mobile}&type=...&refID={otp} (OTPVerify_Activity.voice_otp).
 * Answers {"status":"success","message":...,"call_id":...} when refID is an OTP pending for dst, else
 * {"status":"failed","message":...}. No call is really placed: the call is only recorded.
 */
public final class TelephonyRoutes {
    private final DataStore data;

    private TelephonyRoutes(DataStore data) {
        this.data = data;
    }

    public static void register(Router r, DataStore data) {
        r.get("ConvoqueAPI/placeACall.jsp", new TelephonyRoutes(data)::placeCall);
    }

    Response placeCall(Request req) {
        String dst = DataStore.normalizeMobile(req.query("dst").isEmpty() ? req.query("src") : req.query("dst"));
        String code = req.query("refID").trim();
        if (dst.isEmpty()) {
            return Response.json(Response.obj("status", "failed", "message", "No number to call"));
        }
        if (!data.otps().hasPending(dst)) {
            return Response.json(Response.obj("status", "failed", "message", "No verification code is pending for " + dst));
        }
        if (!data.otps().isPending(dst, code)) {
            return Response.json(Response.obj("status", "failed", "message", "That code was not issued to " + dst));
        }
        OtpBook.Call c = data.otps().recordCall(dst, code);
        return Response.json(Response.obj("status", "success",
                "message", "Calling " + dst + " now: your verification code will be read out.",
                "call_id", c.callId));
    }
}
