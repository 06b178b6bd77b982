/*
 * Turns a run of GS1 element-string characters into "(AI)data" text. At class load the static
 * table is expanded into a map from each AI code to its AI length and data length. parse then
 * takes one field off the front and recurses on what is left. An AI prefix that is not in the map,
 * or a fixed field cut short, makes parse throw NotFoundException.
 */
package app.scan.decode;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/** Turns a GS1 element string into "(AI)value" text using the GS1 application identifier table. */
final class CharsetHelper {
    /** AI prefix[-last prefix]:AI length:data length; a negative length is variable, up to its size. */
    private static final String[] TABLE = {
        "00:2:18", "01-02:2:14", "10:2:-20", "11-13:2:6", "15-17:2:6", "20:2:2", "21-22:2:-20",
        "30:2:-8", "37:2:-8", "90:2:-30", "91-99:2:-90",
        "235:3:-28", "240-241:3:-30", "242:3:-6", "243:3:-20", "250-251:3:-30", "253:3:-30",
        "254:3:-20", "255:3:-25", "400-401:3:-30", "402:3:17", "403:3:-30", "410-417:3:13",
        "420:3:-20", "421:3:-12", "422:3:3", "423:3:-15", "424:3:3", "425:3:-15", "426:3:3",
        "427:3:-3", "710-715:3:-20",
        "31-36:4:6", "390:4:-15", "391:4:-18", "392:4:-15", "393:4:-18", "394:4:4", "395:4:6",
        "703:4:-30", "723:4:-30", "7001:4:13", "7002:4:-30", "7003:4:10", "7004:4:-4",
        "7005:4:-12", "7006:4:6", "7007:4:-12", "7008:4:-3", "7009:4:-10", "7010:4:-2",
        "7020-7022:4:-20", "7023:4:-30", "7040:4:4", "7240:4:-20", "8001:4:14", "8002:4:-20",
        "8003-8004:4:-30", "8005:4:6", "8006:4:18", "8007:4:-34", "8008:4:-12", "8009:4:-50",
        "8010:4:-30", "8011:4:-12", "8012:4:-20", "8013:4:-25", "8017-8018:4:18", "8019:4:-10",
        "8020:4:-25", "8026:4:18", "8110:4:-70", "8111:4:4", "8112:4:-70", "8200:4:-70",
    };
    /**
     * Keyed by the zero-padded AI text and holding {AI length, data length}; row "11-13:2:6" puts
     * "11", "12" and "13", each with {2, 6}.
     */
    private static final Map<String, int[]> AIS = new HashMap<>();

    static {
        for (String row : TABLE) {
            String[] f = row.split(":");
            String[] range = f[0].split("-");
            int first = Integer.parseInt(range[0]);
            int last = Integer.parseInt(range[range.length - 1]);
            // The pad width comes from the first bound's length, so "01-02" produces keys "01" and
            // "02" rather than "1" and "2".
            for (int p = first; p <= last; p++) {
                AIS.put(String.format("%0" + range[0].length() + "d", p),
                        new int[]{Integer.parseInt(f[1]), Integer.parseInt(f[2])});
            }
        }
    }

    private CharsetHelper() {
    }

    /** Fixed-length fields may follow each other; a variable one runs to its maximum or the end. */
    static String parse(String raw) throws NotFoundException {
        if (raw.isEmpty()) {
            return null;
        }
        int[] spec = null;
        // Tries 2-, 3- then 4-character prefixes and stops at the first hit. "7003" is found only
        // at length 4, because neither "70" nor "700" is a key.
        for (int n = 2; spec == null && n <= Math.min(4, raw.length()); n++) {
            spec = AIS.get(raw.substring(0, n));
        }
        if (spec == null || raw.length() < spec[0]) {
            throw NotFoundException.getNotFoundInstance();
        }
        // A variable field ends at its maximum or at the end of the string: "10ABC" with {2, -20}
        // gives min(5, 22) = 5. A fixed one needs exactly spec[0] + spec[1] characters, so "01"
        // with {2, 14} needs 16.
        int end = spec[1] < 0 ? Math.min(raw.length(), spec[0] - spec[1]) : spec[0] + spec[1];
        if (end > raw.length()) {
            throw NotFoundException.getNotFoundInstance();
        }
        // An empty remainder returns null, which ends the recursion and adds nothing.
        String rest = parse(raw.substring(end));
        return "(" + raw.substring(0, spec[0]) + ")" + raw.substring(spec[0], end) + (rest == null ? "" : rest);
    }
}
