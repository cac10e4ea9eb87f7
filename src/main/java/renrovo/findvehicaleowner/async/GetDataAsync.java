/*
 * Looks up one registration on a background thread and opens DetailActivity with the result.
 * onPreExecute shows a blocking progress dialog. doInBackground calls the RC-status endpoint with
 * the two query parts, parses the XML reply and stores the record in the static
 * MainActivity.dataModel. onPostExecute dismisses the dialog and either starts DetailActivity or
 * shows an alert, with reason, result and status carrying the outcome from the background step.
 */
package renrovo.findvehicaleowner.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import renrovo.findvehicaleowner.DataModel;
import renrovo.findvehicaleowner.DetailActivity;
import renrovo.findvehicaleowner.MainActivity;
import renrovo.findvehicaleowner.Zentura_Const;

public class GetDataAsync extends AsyncTask<String, Void, String> {
    private final String reg1, reg2;
    private final Activity activity;
    private ProgressDialog dialog;
    /**
     * These start empty, so a failed or partial run reads as no result and no known status.
     */
    private String reason = "", result = "", status = "";

    public GetDataAsync(Activity activity, String reg1, String reg2) {
        this.activity = activity;
        this.reg1 = reg1;
        this.reg2 = reg2;
    }

    // Encodes a query value; null stays null so it is appended as "null".
    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait.");
        // Not cancelable, so the user cannot dismiss it while the request runs; only onPostExecute
        // closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        try {
            // Replaced at once, so a record from an earlier search is never left for
            // DetailActivity, even if this run fails.
            MainActivity.dataModel = new DataModel();
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Refuse DTDs and entity expansion in the server response
            try {
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // For reg1 "AB 12", encode gives "AB+12", so the query reads ?reg1=AB+12&reg2=..., and
            // reg2 is treated the same way.
            String url = Zentura_Const.RC_STATUS_URL + "?reg1=" + encode(reg1) + "&reg2=" + encode(reg2);
            InputStream in = new URL(url).openStream();
            Document doc;
            // The stream is closed whether parsing succeeds or throws.
            try {
                doc = dBuilder.parse(in);
            } finally {
                in.close();
            }
            // If several rcServiceResponse elements come back, the last one's reason and status
            // win. With none, status stays empty and the SUCCESS branch is skipped. A missing
            // reason or status child makes item(0) null and throws, which the catch turns into an
            // empty result.
            NodeList servicenodeList = doc.getElementsByTagName("rcServiceResponse");
            for (int temp = 0; temp < servicenodeList.getLength(); temp++) {
                Element element = (Element) servicenodeList.item(temp);
                reason = element.getElementsByTagName("reason").item(0).getTextContent();
                status = element.getElementsByTagName("status").item(0).getTextContent();
            }
            // Compared case-sensitively, so only exactly SUCCESS leads to reading the vehicle
            // records.
            if (status.equals("SUCCESS")) {
                NodeList nodeList = doc.getElementsByTagName("veh_dts");
                // Each veh_dts element builds a fresh DataModel and overwrites
                // MainActivity.dataModel, so the last one listed is what DetailActivity shows. If
                // any of the twelve tags is missing, the code throws and control goes to the
                // catch.
                for (int temp = 0; temp < nodeList.getLength(); temp++) {
                    Element element = (Element) nodeList.item(temp);
                    DataModel dataModel = new DataModel();
                    String regn_number = element.getElementsByTagName("regn_no").item(0).getTextContent();
                    String name = element.getElementsByTagName("owner_name").item(0).getTextContent();
                    String maker = element.getElementsByTagName("maker").item(0).getTextContent();
                    String fuel_type = element.getElementsByTagName("fuel_type").item(0).getTextContent();
                    String rto = element.getElementsByTagName("rto").item(0).getTextContent();
                    String Engine_number = element.getElementsByTagName("engine_no").item(0).getTextContent();
                    String Chassis_number = element.getElementsByTagName("chasi_no").item(0).getTextContent();
                    String rdate = element.getElementsByTagName("regn_dt").item(0).getTextContent();
                    String state = element.getElementsByTagName("state").item(0).getTextContent();
                    String vh_age = element.getElementsByTagName("vehicle_age").item(0).getTextContent();
                    String vh_class = element.getElementsByTagName("vh_class").item(0).getTextContent();
                    String fitupto = element.getElementsByTagName("fitUpto").item(0).getTextContent();
                    dataModel.setRegn_number(regn_number);
                    dataModel.setName(name);
                    dataModel.setMaker(maker);
                    dataModel.setFuel_type(fuel_type);
                    dataModel.setRto(rto);
                    dataModel.setEngine_number(Engine_number);
                    dataModel.setChassis_number(Chassis_number);
                    dataModel.setRdate(rdate);
                    dataModel.setState(state);
                    dataModel.setVh_age(vh_age);
                    dataModel.setVh_class(vh_class);
                    dataModel.setFitupto(fitupto);
                    MainActivity.dataModel = dataModel;
                    // Any complete record sets result to "true"; a SUCCESS reply with no veh_dts
                    // leaves it empty.
                    result = "true";
                }
            }

        } catch (Exception ex) {
            // Clears a "true" set by an earlier record, so a later failure reports no result even
            // though MainActivity.dataModel may already hold a record.
            result = "";
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String found) {
        super.onPostExecute(found);
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty result with status REJECT means the service answered but had no record. Any
        // other empty case, such as a network or parse error or another status, gets the
        // server-down message.
        if (found.trim().length() > 0) {
            if (MainActivity.dataModel != null) {
                activity.startActivity(new Intent(activity, DetailActivity.class));
            } else {
                setNotify(activity, "Server Down Find information Using Send Sms.");
            }
        } else {
            if (status.equals("REJECT")) {
                setNotify(activity, "Your Vehicle Information is not found in DataBase.Please Find information Using Send Sms.");
            } else {
                setNotify(activity, "Server Down Find information Using Send Sms.");
            }
        }
    }

    /**
     * Shows a titled alert whose only button dismisses it. The context must be able to host a
     * dialog; here it is the activity that started the task.
     */
    public void setNotify(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage(message).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}
