// Stand-in for the app's REST server: the in-memory state, seeded from stubs/server/data.json.
package com.priravan.stubs.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the server knows. Gson fills it from the data file; field names are the file's keys.
 */
class StubData {

    List<User> users = new ArrayList<>();
    List<Website> websites = new ArrayList<>();
    List<Site> sites = new ArrayList<>();
    List<Person> people = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<Patrol> patrols = new ArrayList<>();

    static StubData load(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, StubData.class);
        }
    }

    static class User {
        int id;
        String email;
        String password;
        String name;
        String full_name;
        String phone;
        String language;
        String created_at;
        String login_qrcode;
        int can_access_patrol;
        List<Integer> websites = new ArrayList<>();
        List<Integer> sites = new ArrayList<>();
    }

    static class Website {
        int id;
        String name;
    }

    static class Site {
        int id;
        int website_id;
        String name;
        String qrcode;
    }

    static class Person {
        int id;
        String first_name;
        String last_name;
        String phone;
        String country_code;
    }

    static class Subject {
        int id;
        int site_id;
        String name;
        String type;
        String pdf;
        List<Integer> callers = new ArrayList<>();
    }

    static class Ticket {
        int id;
        int site_id;
        int subject_id;
        int user_id;
        String content;
        String status;
        String created_at;
        List<Action> actions = new ArrayList<>();
    }

    static class Action {
        String history_type;
        String action_text;
        String desc;
        String creator_name;
        int caller_id;
        String file;
        String created_at;
    }

    static class Patrol {
        int id;
        int site_id;
        int subject_id;
        String title;
        String content;
        String created_at;
        List<Checkpoint> checkpoints = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
    }

    static class Checkpoint {
        int id;
        String title;
        String address;
        String city;
        String country;
        String note;
        String question;
        String latitude;
        String longitude;
        String qrcode;
    }

    static class Answer {
        int checkpoint_id;
        int answer;
        String note;
        List<String> photos = new ArrayList<>();
        int user_id;
        String latitude;
        String longitude;
        String created_at;
    }
}
