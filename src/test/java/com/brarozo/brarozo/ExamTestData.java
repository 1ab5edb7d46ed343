package com.brarozo.brarozo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import Fragments.Dynamic_Home_MainFragment;
import backend.BackendServer;
import backend.ExamRoutes;

/** The exam database as Download_Activity leaves it: the stand-in's file in the app's databases folder. */
final class ExamTestData {
    private ExamTestData() {
    }

    static File install(Context c, String name) throws IOException {
        BackendServer.start();
        File db = c.getDatabasePath(name);
        db.getParentFile().mkdirs();
        Files.copy(ExamRoutes.current().database(name), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Dynamic_Home_MainFragment.STR_DB_NAME = name;
        return db;
    }
}
