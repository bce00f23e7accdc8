/*
 * Exercises PersonDatabaseManager with the Robolectric application context. One face record is
 * saved twice and read back by team, two clock-ins are saved and one is removed by user and
 * cut-off time, and the face is then deleted by user and team. The single test runs these steps in
 * order, and each assertion depends on the state the previous step left.
 */
package com.dg.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.PlayClockInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local face library and clock-ins, kept with greenDAO on the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class PersonDatabaseManagerTest {

    @Test
    public void facesAndClocksRoundTrip() {
        PersonDatabaseManager db = new PersonDatabaseManager(RuntimeEnvironment.getApplication());
        FaceRegisterInfo face = new FaceRegisterInfo();
        face.setId(5L);
        face.setUserId(5L);
        face.setTeamId("7");
        face.setUserName("李四");
        face.setFeatureData(new byte[]{1, 2, 3});
        db.saveFaceInfo(face);
        face.setUserName("李四四");
        // Saving the same id a second time replaces the row instead of adding one, which the
        // single result carrying the changed name shows.
        db.saveFaceInfo(face);

        List<FaceRegisterInfo> faces = db.queryFacesByTeamId("7");
        assertEquals(1, faces.size());
        assertEquals("李四四", faces.get(0).getUserName());
        // The feature bytes must come back exactly as they were saved.
        assertArrayEquals(new byte[]{1, 2, 3}, faces.get(0).getFeatureData());
        assertTrue(db.queryFacesByTeamId("8").isEmpty());

        PlayClockInfo early = clock(1L, "2026-12-01 08:00:00");
        PlayClockInfo late = clock(2L, "2026-12-03 08:00:00");
        db.savePlayClock(early);
        db.savePlayClock(late);
        // Both clocks count as unconnected right after saving.
        assertEquals(2, db.queryUnconnectedClocks().size());

        // The cut-off lies between the two clocks, and afterwards only the earlier one remains, so
        // deletion removes that user's clocks that are later than the given time.
        db.deleteClocksByUserAndTime(5L, "2026-12-02 00:00:00");
        List<PlayClockInfo> left = db.queryUnconnectedClocks();
        assertEquals(1, left.size());
        assertEquals("2026-12-01 08:00:00", left.get(0).getCreateTime());

        // The ids go in as strings even though setUserId took a Long, and the face must still
        // match and be removed.
        db.deleteFacesByUserAndTeam("5", "7");
        assertTrue(db.queryAllFaces().isEmpty());
    }

    private static PlayClockInfo clock(Long id, String time) {
        PlayClockInfo clock = new PlayClockInfo();
        clock.setId(id);
        clock.setUserId(5L);
        clock.setTeamId("7");
        clock.setClockType(1);
        clock.setCreateTime(time);
        return clock;
    }
}
