/*
 * Describes one ticket's detail as a set of scalar fields, a full action history, callers and
 * evidence, where each list holds instances of the inner classes declared here. The outer class is
 * a data-binding observable: its getters are marked Bindable, and most setters announce the
 * matching generated BR id so bound views refresh. TicketDetailItems builds it with Gson, which
 * assigns fields directly, so the setters matter only when app code changes a ticket after
 * parsing. Each inner class is a plain holder whose toString returns one of its fields.
 */
package com.priravan.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.util.Log;

import com.priravan.BR;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each Bindable getter gets an id in the generated BR class. Calling notifyPropertyChanged with
 * that id makes bound expressions call the getter again.
 */
public class TicketDetailModel extends BaseObservable implements Serializable {

    private static final String TAG = TicketDetailModel.class.getSimpleName();
    /**
     * Field names double as JSON keys, since no serialized names are declared, so renaming one
     * stops Gson from filling it. A missing key leaves an object field null and id at 0.
     */
    private int id;
    /**
     * Unlike id, the other ids are kept as strings exactly as received, so numeric use needs
     * parsing first.
     */
    private String site_id;
    private String user_id;
    private String subject_id;
    private String equipment_id;
    private String creator_name;
    private String subject_name;
    private String created_at_tz;
    private String content;
    private String file_path;
    /**
     * total_files, caller_list_count and instruction_file_count are counts sent as strings,
     * separate from the lists themselves; nothing here keeps them in step with the list sizes.
     */
    private String total_files;
    private String last_action;
    private String last_action_time;
    private String assign_to;
    private String caller_list_count;
    private String instruction_file_count;
    private String created_tz;
    private String status;
    /**
     * Holds every history entry. TicketDetailItems publishes only the entries its ActionFilter
     * keeps, while caller_list and evidence go out unfiltered.
     */
    private ArrayList<Actions> actions;

    private ArrayList<CallerList> caller_list;
    private ArrayList<Evidence> evidence;


    @Bindable
    public String getSubject_id() {
        return subject_id;
    }

    /**
     * Called only by app code, never by Gson, so a notification here means the ticket changed
     * after it was parsed.
     */
    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
        notifyPropertyChanged(BR.subject_id);
    }

    @Bindable
    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
        notifyPropertyChanged(BR.file_path);
    }


    /**
     * Returns the list Gson built, not a copy, so a caller that modifies it changes the model.
     */
    @Bindable
    public ArrayList<Evidence> getEvidence() {
        return evidence;
    }

    public void setEvidence(ArrayList<Evidence> evidence) {
        this.evidence = evidence;
    }

    @Bindable
    public String getTotal_files() {
        return total_files;
    }

    public void setTotal_files(String total_files) {
        this.total_files = total_files;
        notifyPropertyChanged(BR.total_files);
    }

    @Bindable
    public String getAssign_to() {
        return assign_to;
    }

    public void setAssign_to(String assign_to) {
        this.assign_to = assign_to;
        notifyPropertyChanged(BR.assign_to);
    }

    @Bindable
    public String getLast_action() {
        return last_action;
    }

    public void setLast_action(String last_action) {
        this.last_action = last_action;
        notifyPropertyChanged(BR.last_action);
    }

    @Bindable
    public String getCaller_list_count() {
        return caller_list_count;
    }

    public void setCaller_list_count(String caller_list_count) {
        this.caller_list_count = caller_list_count;
        notifyPropertyChanged(BR.caller_list_count);

    }

    @Bindable
    public String getInstruction_file_count() {
        return instruction_file_count;
    }

    public void setInstruction_file_count(String instruction_file_count) {
        this.instruction_file_count = instruction_file_count;
        notifyPropertyChanged(BR.instruction_file_count);
    }

    /**
     * Html.fromHtml parses the stored markup and String.valueOf keeps only its text, so tags and
     * styling are dropped; for example "<b>Leak</b>" reads "Leak". The raw markup stays in the
     * field and is parsed again on every read. A ticket without content reads "".
     */
    @Bindable
    public String getContent() {
        return String.valueOf(Html.fromHtml(content == null ? "" : content));
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getLast_action_time() {
        return last_action_time;
    }

    public void setLast_action_time(String last_action_time) {
        this.last_action_time = last_action_time;
        notifyPropertyChanged(BR.last_action_time);
    }

    @Bindable
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
        notifyPropertyChanged(BR.user_id);

    }

    @Bindable
    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
        notifyPropertyChanged(BR.site_id);
    }

    @Bindable
    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
        // Logs each new subject name at error level before notifying.
        Log.e(TAG, "setSubject_name: " + subject_name);
        notifyPropertyChanged(BR.subject_name);
    }

    @Bindable
    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
        notifyPropertyChanged(BR.creator_name);

    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public ArrayList<CallerList> getCaller_list() {
        return caller_list;
    }

    /**
     * Named setCallerList rather than after the field, yet it notifies BR.caller_list, the id
     * generated from getCaller_list, so bindings to that property refresh.
     */
    public void setCallerList(ArrayList<CallerList> callerLists) {
        caller_list = callerLists;
        notifyPropertyChanged(BR.caller_list);
    }

    @Bindable
    public String getCreated_at_tz() {
        return created_at_tz;
    }

    public void setCreated_at_tz(String created_at_tz) {
        this.created_at_tz = created_at_tz;
        notifyPropertyChanged(BR.created_at_tz);

    }

    /**
     * Also returns the stored list itself; TicketDetailItems filters from it but publishes a copy.
     */
    @Bindable
    public ArrayList<Actions> getActions() {
        return actions;
    }

    public void setActions(ArrayList<Actions> actions) {
        this.actions = actions;
        notifyPropertyChanged(BR.actions);
    }

    @Bindable
    public String getCreated_tz() {
        return created_tz;
    }

    public void setCreated_tz(String created_tz) {
        this.created_tz = created_tz;
        notifyPropertyChanged(BR.created_tz);

    }

    @Bindable
    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
        notifyPropertyChanged(BR.equipment_id);
    }

    /**
     * status is a free-form string, and no values are checked here.
     */
    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    /**
     * These are inner rather than static nested classes, so each instance holds a reference to an
     * enclosing TicketDetailModel. App code must create one as model.new Evidence(), and
     * serializing one also writes out that enclosing model.
     */
    public class Evidence implements Serializable {
        /**
         * Plain fields with plain accessors; nothing in this class notifies observers.
         */
        private String action_text;
        private String file_url;
        private String history_type;
        private String creator_name;
        private String created_at_tz;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getAction_text() {
            return action_text;
        }

        public void setAction_text(String action_text) {
            this.action_text = action_text;
        }

        public String getHistory_type() {
            return history_type;
        }

        public void setHistory_type(String history_type) {
            this.history_type = history_type;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public String getCreated_at_tz() {
            return created_at_tz;
        }

        public void setCreated_at_tz(String created_at_tz) {
            this.created_at_tz = created_at_tz;
        }

        @Override
        public String toString() {
            return creator_name;
        }
    }

    /**
     * Extends BaseObservable, but no accessor here is Bindable or notifies, so changing a field
     * after binding does not by itself refresh views.
     */
    public class Actions extends BaseObservable implements Serializable {
        private String action_text;
        /**
         * created_at_tz and created_tz are separate keys, and both are kept as received strings
         * with no parsing or conversion.
         */
        private String created_at_tz;
        private String history_type;
        private String creator_name;
        private String created_tz;
        private String desc;


        public String getAction_text() {
            return action_text;
        }

        public void setAction_text(String action_text) {
            this.action_text = action_text;
        }

        public String getHistory_type() {
            return history_type;
        }

        public void setHistory_type(String history_type) {
            this.history_type = history_type;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public String getCreated_at_tz() {
            return created_at_tz;
        }

        public void setCreated_at_tz(String created_at_tz) {
            this.created_at_tz = created_at_tz;
        }

        public String getCreated_tz() {
            return created_tz;
        }

        public void setCreated_tz(String created_tz) {
            this.created_tz = created_tz;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            // Like Evidence, prints as creator_name.
            return creator_name;
        }
    }

    /**
     * One entry of caller_list. The nested pivot object in the JSON becomes a Pivot instance in
     * the pivot field.
     */
    public class CallerList implements Serializable {

        /**
         * The phone code and the number arrive as separate strings and are never joined here.
         */
        private String code_phone_number_1;
        private String phone_number_1;
        private String full_name;
        private String last_name;
        /**
         * id is an int and reads 0 when the JSON omits it, while user_id is a string.
         */
        private int id;
        private String first_name;
        private Pivot pivot;
        private String user_id;

        public String getPhone_number_1() {
            return phone_number_1;
        }

        public void setPhone_number_1(String phone_number_1) {
            this.phone_number_1 = phone_number_1;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public Pivot getPivot() {
            return pivot;
        }

        public void setPivot(Pivot pivot) {
            this.pivot = pivot;
        }

        public String getCode_phone_number_1() {
            return code_phone_number_1;
        }

        public void setCode_phone_number_1(String code_phone_number_1) {
            this.code_phone_number_1 = code_phone_number_1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        @Override
        public String toString() {
            // Prints as full_name. first_name and last_name are stored separately and never
            // combined here, so full_name comes only from the JSON.
            return full_name;
        }
    }

    /**
     * Holds priority, subject_id and people_id, all strings; CallerList is the only type here that
     * refers to it.
     */
    public class Pivot implements Serializable {

        private String priority;
        private String subject_id;
        private String people_id;

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getPeople_id() {
            return people_id;
        }

        public void setPeople_id(String people_id) {
            this.people_id = people_id;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        @Override
        public String toString() {
            // Prints as subject_id.
            return subject_id;
        }
    }

    @Override
    public String toString() {
        // The ticket prints as its creator's name, not as its subject or id.
        return creator_name;
    }
}
