// Backend stand-in for the Brarozo app's web API (stubs/server): the OTPs it has issued and the voice calls placed.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * OTPs per (store, mobile). Every GetUserRegDetail issues a fresh one; earlier ones stay pending until they expire or
 * the mobile registers, because the app keeps the first code when a resend answers success "false".
 */
public final class OtpBook {

    /** One issued code. */
    public static final class Otp {
        public final String store;
        public final String mobile;
        public final String code;
        public final long expiresAt;

        Otp(String store, String mobile, String code, long expiresAt) {
            this.store = store;
            this.mobile = mobile;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** One voice call placed through the telephony stand-in. */
    public static final class Call {
        public final String callId;
        public final String dst;
        public final String code;
        public final long at;

        Call(String callId, String dst, String code, long at) {
            this.callId = callId;
            this.dst = dst;
            this.code = code;
            this.at = at;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Otp>> pending = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();

    private static String key(String store, String mobile) {
        return store.toLowerCase() + "|" + mobile;
    }

    /** Issues a fresh random code of the given length, pending for the given minutes. */
    public Otp issue(String store, String mobile, int digits, int minutes) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        while (sb.length() < digits) {
            sb.append(random.nextInt(10));
        }
        Otp otp = new Otp(store, mobile, sb.toString(), System.currentTimeMillis() + minutes * 60_000L);
        pending.computeIfAbsent(key(store, mobile), k -> new ArrayList<>()).add(otp);
        return otp;
    }

    /** The newest pending code for this store and mobile, or null. */
    public String latest(String store, String mobile) {
        List<Otp> l = live(key(store, mobile));
        return l.isEmpty() ? null : l.get(l.size() - 1).code;
    }

    /** Whether this code is pending for this mobile in any store. */
    public boolean isPending(String mobile, String code) {
        for (String k : new ArrayList<>(pending.keySet())) {
            for (Otp o : live(k)) {
                if (o.mobile.equals(mobile) && o.code.equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether this mobile has any pending code. */
    public boolean hasPending(String mobile) {
        for (String k : new ArrayList<>(pending.keySet())) {
            for (Otp o : live(k)) {
                if (o.mobile.equals(mobile)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Drops the codes of a mobile that has now registered. */
    public void consume(String store, String mobile) {
        pending.remove(key(store, mobile));
    }

    public Call recordCall(String dst, String code) {
        Call c = new Call("CALL-" + (100001 + calls.size()), dst, code, System.currentTimeMillis());
        calls.add(c);
        return c;
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    private List<Otp> live(String k) {
        List<Otp> l = pending.get(k);
        if (l == null) {
            return new ArrayList<>();
        }
        long now = System.currentTimeMillis();
        for (Iterator<Otp> it = l.iterator(); it.hasNext(); ) {
            if (it.next().expiresAt < now) {
                it.remove();
            }
        }
        if (l.isEmpty()) {
            pending.remove(k);
        }
        return l;
    }
}
