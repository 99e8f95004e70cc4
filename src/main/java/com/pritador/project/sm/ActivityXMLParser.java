/*
 * Downloads an XML feed on a worker thread, parses it into a DOM document, logs it and walks its
 * "menu" elements.
 */
package com.pritador.project.sm;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.ten.R;

import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActivityXMLParser extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_m_l_parser);

        TextView textView1 = (TextView) findViewById(R.id.textView1);

        // the request may not run on the main thread
        new Thread(() -> {
        try {
            // get response
            URL url = new URL("https://api.androidhive.info/pizza/?format=xml");
            URLConnection connection = url.openConnection();

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references stay as reference nodes rather than being replaced by their text.
            factory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = factory.newDocumentBuilder();

            // Blocks until the whole response is read; any network or parse error goes to the
            // catch below and is only printed.
            Document document = dBuilder.parse(connection.getInputStream());

            Log.d("test_node", document.toString());

            NodeList nList = document.getElementsByTagName("menu");

            Log.d("test_node", document.toString());

            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node node = nList.item(temp);
                // The cast holds because getElementsByTagName returns only element nodes.
                Element info = (Element) node;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        }).start();

    }
}
