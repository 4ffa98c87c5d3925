package com.priravan.models.response;

import com.priravan.models.TicketDetailModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One subject of a site, parsed by Gson from an element of data.subjects.data of get-subjects.
 * file_path is the subject's linked PDF (empty when it has none) and caller_list its call list.
 */
public class SubjectResponse implements Serializable {
    private int id;
    private String name;
    private String file_path;
    private ArrayList<TicketDetailModel.CallerList> caller_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFile_path() {
        return file_path;
    }

    public ArrayList<TicketDetailModel.CallerList> getCaller_list() {
        return caller_list;
    }
}
