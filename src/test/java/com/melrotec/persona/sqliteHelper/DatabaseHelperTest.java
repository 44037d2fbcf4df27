/*
 * Robolectric tests of DatabaseHelper, the app's local SQLite store, run against the test
 * application. They cover answered questions and clearing them, emoticon rows and the table
 * rebuild on upgrade, and colleges read back as channel objects.
 */
package com.melrotec.persona.sqliteHelper;

import static org.junit.Assert.assertEquals;

import com.melrotec.persona.object.ChannelObject;
import com.melrotec.persona.sqliteHelper.object.CollegeObjectSql;
import com.melrotec.persona.sqliteHelper.object.EmoticonObjectSql;
import com.melrotec.persona.sqliteHelper.object.QuestionObjectSql;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Each test gets a new helper on the fresh application Robolectric creates for it, so every
     * test starts with an empty database.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void answeredChatIsStoredOnceAndClearedOnLogout() {
        db.insertQuestion(new QuestionObjectSql("q1", "chat1"));
        db.insertQuestion(new QuestionObjectSql("q2", "chat1"));
        db.insertQuestion(new QuestionObjectSql("q3", "chat3"));
        // Three questions over two chat ids give 2, so the two chat1 questions count once.
        assertEquals(2, db.getAllQuestionAnsweredId().size());

        db.clearTables();
        assertEquals(0, db.getAllQuestionAnsweredId().size());
    }

    @Test
    public void emoticonKeepsItsRequirementAndAnUpgradeRebuildsTheTables() {
        db.addEmoticon(new EmoticonObjectSql("Bear", "bear3", "locked", "50 love", 0));
        assertEquals("50 love", db.getAllEmoticon().get(0).getEmoticon_requirement());
        assertEquals("50 love", db.getEmoticon("bear3").getEmoticon_requirement());

        // onUpgrade is called directly from version 1 to 2, and the emoticon row added above must
        // be gone afterwards.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getAllEmoticon().size());
    }

    @Test
    public void collegeAddedByCodeIsListedAsChannel() {
        db.addCollege(new CollegeObjectSql("Photo Club", "photo_club", "community", "CLUB42"));
        assertEquals(1, db.getCollegeCount());
        List<ChannelObject> channels = db.getAllCollege();
        assertEquals("Photo Club", channels.get(0).getChannelName());
        assertEquals("photo_club", channels.get(0).getIdChannel());
        // getAllCollege maps each college row into a ChannelObject, which gives name, id and
        // image; the code "CLUB42" is not part of what is checked here.
        assertEquals("community", channels.get(0).getImageChannel());
    }
}
