/*
 * Stores business cards in one SQLite table, with one row per card keyed by its id and one TEXT
 * column for each CardData field and its companion link field. The constructor opens the writable
 * database, which lets SQLiteOpenHelper run onCreate on first use, then seeds a sample card
 * through findById and save. save replaces a card by deleting and inserting its row in one
 * transaction. findById rebuilds a CardData from the positional columns of a SELECT *, so the
 * column order written by onCreate is shared by both methods and by the row copy in onUpgrade.
 */
package cards.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import model.CardData;

/**
 * Each instance holds its own writable handle, opened from the context given to the constructor.
 */
public final class BusinessCardDbHelper extends SQLiteOpenHelper {
    public static BusinessCardDbHelper instance;
    /**
     * Opened once in the constructor and reused by findById and save for every query and write.
     */
    public final SQLiteDatabase database;

    public BusinessCardDbHelper(Context context) {
        // Database file name and schema version 1; raising the version makes SQLiteOpenHelper call
        // onUpgrade on the next open.
        super(context, "business_card_maker_db", null, 1);
        // Must be assigned before the findById call below, which reads this field; on a fresh
        // install, opening the database runs onCreate first, so the table exists by then.
        this.database = this.getWritableDatabase();
        // The pickers preview every design with the sample card, so it is saved once if missing.
        if (this.findById("456101") == null) {
            CardData sample = new CardData();
            sample.id = "456101";
            sample.fullName = "John Smith";
            sample.designation = "Marketing Manager";
            sample.companyName = "Company Name";
            sample.tagLine = "Your Tagline Here";
            sample.contactNumber = "+1 234 567 890";
            sample.email = "john.smith@example.com";
            sample.address = "123 Main Street, City";
            sample.website = "www.example.com";
            this.save(sample);
        }
    }

    /**
     * Returns the card whose COL_ID equals id, or null when no row matches. Every column after the
     * id that is NULL in the row comes back as an empty string, so each of the twenty text fields
     * set here is non-null apart from id.
     */
    public final CardData findById(String id) {
        // The table and column names are bare here and bracketed in onCreate; SQLite treats both
        // spellings as the same identifier.
        String query = "SELECT * FROM BUSINESS_CARD_INFO_TABLE_NAME WHERE COL_ID = ?";
        SQLiteDatabase db = this.database;
        // String.valueOf turns a null id into the text "null", so findById(null) looks up a card
        // with that literal id instead of failing.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        CardData cardData = null;
        // With no match this block is skipped and cardData stays null, which the constructor
        // relies on to detect a missing sample card.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();

            // COL_ID is the primary key, so at most one row matches; if several did, the loop
            // would keep only the last row read.
            while (!cursor.isAfterLast()) {
                cardData = new CardData();
                // Indexes follow the column order of the CREATE TABLE in onCreate because the
                // query uses SELECT *. For example, index 3 is COL_EMAIL and index 20 is
                // COL_PROFILE_PHOTO_PATH_LINK, so adding or reordering columns means updating
                // every index here.
                cardData.id = cursor.getString(0);
                // Each column is read twice, once to test for NULL and once to store it, with NULL
                // mapped to an empty string; the same pattern repeats for indexes 2 to 20.
                if (cursor.getString(1) != null) {
                    cardData.fullName = cursor.getString(1);
                } else {
                    cardData.fullName = "";
                }

                if (cursor.getString(2) != null) {
                    cardData.fullNameLink = cursor.getString(2);
                } else {
                    cardData.fullNameLink = "";
                }

                if (cursor.getString(3) != null) {
                    cardData.email = cursor.getString(3);
                } else {
                    cardData.email = "";
                }

                if (cursor.getString(4) != null) {
                    cardData.emailLink = cursor.getString(4);
                } else {
                    cardData.emailLink = "";
                }

                if (cursor.getString(5) != null) {
                    cardData.contactNumber = cursor.getString(5);
                } else {
                    cardData.contactNumber = "";
                }

                if (cursor.getString(6) != null) {
                    cardData.contactNumberLink = cursor.getString(6);
                } else {
                    cardData.contactNumberLink = "";
                }

                if (cursor.getString(7) != null) {
                    cardData.designation = cursor.getString(7);
                } else {
                    cardData.designation = "";
                }

                if (cursor.getString(8) != null) {
                    cardData.designationLink = cursor.getString(8);
                } else {
                    cardData.designationLink = "";
                }

                if (cursor.getString(9) != null) {
                    cardData.companyName = cursor.getString(9);
                } else {
                    cardData.companyName = "";
                }

                if (cursor.getString(10) != null) {
                    cardData.companyNameLink = cursor.getString(10);
                } else {
                    cardData.companyNameLink = "";
                }

                if (cursor.getString(11) != null) {
                    cardData.tagLine = cursor.getString(11);
                } else {
                    cardData.tagLine = "";
                }

                if (cursor.getString(12) != null) {
                    cardData.tagLineLink = cursor.getString(12);
                } else {
                    cardData.tagLineLink = "";
                }

                if (cursor.getString(13) != null) {
                    cardData.address = cursor.getString(13);
                } else {
                    cardData.address = "";
                }

                if (cursor.getString(14) != null) {
                    cardData.addressLink = cursor.getString(14);
                } else {
                    cardData.addressLink = "";
                }

                if (cursor.getString(15) != null) {
                    cardData.website = cursor.getString(15);
                } else {
                    cardData.website = "";
                }

                if (cursor.getString(16) != null) {
                    cardData.websiteLink = cursor.getString(16);
                } else {
                    cardData.websiteLink = "";
                }

                if (cursor.getString(17) != null) {
                    cardData.logoPhotoPath = cursor.getString(17);
                } else {
                    cardData.logoPhotoPath = "";
                }

                if (cursor.getString(18) != null) {
                    cardData.logoPhotoPathLink = cursor.getString(18);
                } else {
                    cardData.logoPhotoPathLink = "";
                }

                if (cursor.getString(19) != null) {
                    cardData.profilePhotoPath = cursor.getString(19);
                } else {
                    cardData.profilePhotoPath = "";
                }

                if (cursor.getString(20) != null) {
                    cardData.profilePhotoPathLink = cursor.getString(20);
                } else {
                    cardData.profilePhotoPathLink = "";
                }

                cursor.moveToNext();
            }
        }

        // Reached on both the matching and the empty path before the result is returned.
        cursor.close();
        return cardData;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            Log.i("create sql tables: ", "create");
            // Square brackets quote identifiers in SQLite. COL_FULL_NAME is the only column
            // declared NOT NULL, which is what makes save reject a card whose fullName is null.
            String createTableSql = "CREATE TABLE [BUSINESS_CARD_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_FULL_NAME] TEXT NOT NULL,[COL_FULL_NAME_LINK] TEXT,[COL_EMAIL] TEXT,[COL_EMAIL_LINK] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_CONTACT_NUMBER_LINK] TEXT,[COL_DESIGNATION] TEXT,[COL_DESIGNATION_LINK] TEXT,[COL_COMPANY_NAME] TEXT,[COL_COMPANY_NAME_LINK] TEXT,[COL_TAG_LINE] TEXT,[COL_TAG_LINE_LINK] TEXT,[COL_ADDRESS] TEXT,[COL_ADDRESS_LINK] TEXT,[COL_WEBSITE] TEXT,[COL_WEBSITE_LINK] TEXT,[COL_LOGO_PHOTO_PATH] TEXT,[COL_LOGO_PHOTO_PATH_LINK] TEXT,[COL_PROFILE_PHOTO_PATH] TEXT,[COL_PROFILE_PHOTO_PATH_LINK] TEXT);";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

    }

    // Copies the rows into a backup table, recreates the table and restores them.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Clears a backup table left by an earlier upgrade, so the CREATE TABLE ... AS below does
        // not fail on a name that already exists.
        db.execSQL("DROP TABLE IF EXISTS BUSINESS_CARD_INFO_TABLE_NAME_BACKUP");
        // CREATE TABLE ... AS copies the rows and the column order but not the primary key or NOT
        // NULL constraints; the backup only has to hold the data.
        db.execSQL("CREATE TABLE BUSINESS_CARD_INFO_TABLE_NAME_BACKUP AS SELECT * FROM BUSINESS_CARD_INFO_TABLE_NAME");
        db.execSQL("DROP TABLE IF EXISTS BUSINESS_CARD_INFO_TABLE_NAME");
        // Rebuilds the table from the current schema, exactly as a fresh install would create it.
        this.onCreate(db);
        // INSERT ... SELECT * pairs columns by position, so the recreated table must have the same
        // number and order of columns as the backup. SQLiteOpenHelper runs onUpgrade inside a
        // transaction, so an exception here rolls back to the old table.
        db.execSQL("INSERT INTO BUSINESS_CARD_INFO_TABLE_NAME SELECT * FROM BUSINESS_CARD_INFO_TABLE_NAME_BACKUP");
    }

    /**
     * Makes cardData the stored row for its id, replacing any existing row with that id. A field
     * made only of whitespace is stored as an empty string, a null field is stored as NULL, and
     * any other value is stored unchanged and untrimmed.
     */
    public final void save(CardData cardData) {
        ContentValues values = new ContentValues();
        // The id is stored as given, with no blank check, and the same value is the key for the
        // delete below.
        values.put("COL_ID", cardData.id);
        Log.d("Ola1", "success1");
        String fullName = cardData.fullName;
        String value;
        // Example: "   " trims to "" and is stored as "". " Ann " is not blank and keeps its
        // spaces. null skips this branch and puts NULL, which the NOT NULL constraint on
        // COL_FULL_NAME makes the insert below reject.
        if (fullName != null && fullName.trim().equals("")) {
            values.put("COL_FULL_NAME", "");
            Log.d("Ola1", "success21");
        } else {
            values.put("COL_FULL_NAME", cardData.fullName);
            Log.d("Ola1", "success22");
        }

        // The same blank-to-empty rule repeats for each remaining field. The column name and the
        // CardData field must be changed together when a field is added, and they must match the
        // CREATE TABLE in onCreate.
        value = cardData.fullNameLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_FULL_NAME_LINK", "");
        } else {
            values.put("COL_FULL_NAME_LINK", cardData.fullNameLink);
        }

        value = cardData.email;
        if (value != null && value.trim().equals("")) {
            values.put("COL_EMAIL", "");
        } else {
            values.put("COL_EMAIL", cardData.email);
        }

        value = cardData.emailLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_EMAIL_LINK", "");
        } else {
            values.put("COL_EMAIL_LINK", cardData.emailLink);
        }

        value = cardData.contactNumber;
        if (value != null && value.trim().equals("")) {
            values.put("COL_CONTACT_NUMBER", "");
        } else {
            values.put("COL_CONTACT_NUMBER", cardData.contactNumber);
        }

        value = cardData.contactNumberLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_CONTACT_NUMBER_LINK", "");
        } else {
            values.put("COL_CONTACT_NUMBER_LINK", cardData.contactNumberLink);
        }

        Log.d("Ola1", "success3");
        value = cardData.designation;
        if (value != null && value.trim().equals("")) {
            values.put("COL_DESIGNATION", "");
        } else {
            values.put("COL_DESIGNATION", cardData.designation);
        }

        value = cardData.designationLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_DESIGNATION_LINK", "");
        } else {
            values.put("COL_DESIGNATION_LINK", cardData.designationLink);
        }

        value = cardData.companyName;
        if (value != null && value.trim().equals("")) {
            values.put("COL_COMPANY_NAME", "");
        } else {
            values.put("COL_COMPANY_NAME", cardData.companyName);
        }

        value = cardData.companyNameLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_COMPANY_NAME_LINK", "");
        } else {
            values.put("COL_COMPANY_NAME_LINK", cardData.companyNameLink);
        }

        value = cardData.tagLine;
        if (value != null && value.trim().equals("")) {
            values.put("COL_TAG_LINE", "");
        } else {
            values.put("COL_TAG_LINE", cardData.tagLine);
        }

        value = cardData.tagLineLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_TAG_LINE_LINK", "");
        } else {
            values.put("COL_TAG_LINE_LINK", cardData.tagLineLink);
        }

        Log.d("Ola1", "success4");
        value = cardData.address;
        if (value != null && value.trim().equals("")) {
            values.put("COL_ADDRESS", "");
        } else {
            values.put("COL_ADDRESS", cardData.address);
        }

        value = cardData.addressLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_ADDRESS_LINK", "");
        } else {
            values.put("COL_ADDRESS_LINK", cardData.addressLink);
        }

        value = cardData.website;
        if (value != null && value.trim().equals("")) {
            values.put("COL_WEBSITE", "");
        } else {
            values.put("COL_WEBSITE", cardData.website);
        }

        value = cardData.websiteLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_WEBSITE_LINK", "");
        } else {
            values.put("COL_WEBSITE_LINK", cardData.websiteLink);
        }

        value = cardData.logoPhotoPath;
        if (value != null && value.trim().equals("")) {
            values.put("COL_LOGO_PHOTO_PATH", "");
        } else {
            values.put("COL_LOGO_PHOTO_PATH", cardData.logoPhotoPath);
        }

        value = cardData.logoPhotoPathLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_LOGO_PHOTO_PATH_LINK", "");
        } else {
            values.put("COL_LOGO_PHOTO_PATH_LINK", cardData.logoPhotoPathLink);
        }

        value = cardData.profilePhotoPath;
        if (value != null && value.trim().equals("")) {
            values.put("COL_PROFILE_PHOTO_PATH", "");
        } else {
            values.put("COL_PROFILE_PHOTO_PATH", cardData.profilePhotoPath);
        }

        value = cardData.profilePhotoPathLink;
        if (value != null && value.trim().equals("")) {
            values.put("COL_PROFILE_PHOTO_PATH_LINK", "");
        } else {
            values.put("COL_PROFILE_PHOTO_PATH_LINK", cardData.profilePhotoPathLink);
        }

        Log.d("Ola1", "success5");
        // Deleting and then inserting acts as a replace by id; the transaction lets both steps
        // commit or roll back as one unit.
        this.database.beginTransaction();
        try {
            // Removes the old row for this id if there is one; with no matching row nothing is
            // deleted and the insert adds a new card.
            this.database.delete("BUSINESS_CARD_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(cardData.id)});
            // SQLiteDatabase.insert returns -1 on a constraint failure instead of throwing, so the
            // delete above is only committed when the insert succeeds.
            if (this.database.insert("BUSINESS_CARD_INFO_TABLE_NAME", null, values) != -1) {
                this.database.setTransactionSuccessful();
            } else {
                Log.e("Ola1", "insert failed, stored card kept");
            }
        } finally {
            // Runs on every path. Without setTransactionSuccessful it rolls back the delete, and
            // if delete or insert throws, the exception still propagates after the rollback.
            this.database.endTransaction();
        }
        Log.d("Ola1", "success6");
    }
}
