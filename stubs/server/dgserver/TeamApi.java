// Part of the stand-in backend (see StandInServer).
package dgserver;

/** Endpoints of this part: not written yet. */
public class TeamApi {

    static void register(StandInServer s) {
    }
}
