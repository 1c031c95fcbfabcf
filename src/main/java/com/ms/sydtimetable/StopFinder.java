package com.ms.sydtimetable;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Queries the stop finder service and returns "places" and "coords" lists of equal length, where
 * index i of each refers to the same place.
 */
public class StopFinder {

    private String searchType;
    private static final int MAX_RETRIES = 3;

    public void setSearchType(String type) {
        searchType = type;
    }

    public HashMap<String, ArrayList<String>> getLocation(String toSearch) throws SAXException, IOException, ParserConfigurationException {

        //-- get data from URL --
        try {
            // UTF-8 is a standard charset every Java runtime supports, so this catch is not
            // reached.
            toSearch = URLEncoder.encode(toSearch, "UTF-8"); // encode search text for use in the URL
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = GetServer() + "/XML_STOPFINDER_REQUEST" +
                "?language=en&outputFormat=XML&type_sf=any&name_sf=" + toSearch + "&coordOutputFormat=WGS84&locationServerActive=1";
        String xml = GetDataFromURL(url, 0); // get API details from URL

        // null when the download failed, after any retries.
        if(xml == null) {
            return null;
        }

        //-- parse XML
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // External entities are not resolved, so a DOCTYPE in the response cannot make the parser
        // read other files or URLs.
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser = saxParserFactory.newSAXParser();
        ArrayList<String> list_places = new ArrayList<>();
        ArrayList<String> list_coords = new ArrayList<>();
        Map<String, String> unsortedMap = new HashMap<>();
        Map<String, String> coordMap = new HashMap<>(); // to postCodes + coords

        DefaultHandler defaultHandler = new DefaultHandler() {

            boolean inOdvElemName = false; // place name due to filter by "matchQuality" and "anyType: stop"

            public void startElement(String uri, String localName, String elementName, Attributes atts) throws SAXException {

                if (elementName.equalsIgnoreCase("odvNameElem")) {

                    inOdvElemName = true;

                    /* Filter results by names containing <odvNameElem> and attributes: matchQuality="0" and anyType="stop" */
                    if (atts.getValue("matchQuality")!=null && atts.getValue("matchQuality").equals("0") && !"stop".equals(searchType)) {
                        // Entries with matchQuality "0" are dropped unless searchType is "stop".
                        inOdvElemName = false;
                    }
                    else {
                        // Stop entries store "id,x,y"; others store only "x,y". Once saved, those
                        // give four parts, so SettingsActivity does not restore them.
                        if (atts.getValue("anyType")!=null && atts.getValue("anyType").equals("stop")) {

                            // add place to array at complete typing
                            String objectName = atts.getValue("objectName");

                            // if no post-code
                            if(!objectName.contains("(")) {
                                // Adds the locality in brackets so the name passes the "(" check
                                // below; a null locality appears as "(null)".
                                objectName += " (" + atts.getValue("locality") + ")";
                            }
                            if(!objectName.startsWith("null")) {
                                // to sort the array
                                coordMap.put(objectName, atts.getValue("id") + "," + atts.getValue("x") + "," + atts.getValue("y"));
                                // A repeated name overwrites the earlier entry in both maps.
                                unsortedMap.put(objectName, atts.getValue("id"));
                            }
                        } else {
                            // add place to array "while is typed"
                            String objectName = atts.getValue("objectName"); // get name of the station while typing
                            if (objectName!=null) {
                                // add post code if required else not
                                if(searchType == null) {
                                    // With searchType "stop" no locality is added here, so such
                                    // names survive the final loop only if the service already put
                                    // "(" in them.
                                    objectName += " (" + atts.getValue("locality") + ")";
                                }
                                if(!objectName.startsWith("null")) {
                                    coordMap.put(objectName, atts.getValue("x") + "," + atts.getValue("y"));
                                    unsortedMap.put(objectName, atts.getValue("id"));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void characters(char[] ch, int start, int length) throws SAXException {
                if (inOdvElemName) { // takes text from <odvNameElem ...> tag
                    inOdvElemName = false;
                }
            }

            @Override
            public void endElement(String uri, String localName, String elementName) throws SAXException {
            }

        };

        // get parsed xml
        InputSource inputSource = new InputSource(new StringReader(xml));
        saxParser.parse(inputSource, defaultHandler);

        // sort the place name arrays
        SortedSet<Map.Entry<String, String>> sortedEntries = entriesSortedByValues(unsortedMap);

        // Entries are ordered by id, not by name. Names that are blank or start with "(" (locality
        // only) are skipped, and only names containing "(" are kept.
        for (Map.Entry<String, String> sortedEntry : sortedEntries) {

            // exclude empty key
            if(sortedEntry.getKey().trim().length() == 0) continue;

            // exclude station name without post code
            if(sortedEntry.getKey().trim().startsWith("(")) continue;

            // if station Name has post code
            if(sortedEntry.getKey().contains("(")) {
                list_places.add(sortedEntry.getKey());
                // Places and coords are appended together, keeping the two lists aligned.
                list_coords.add(coordMap.get(sortedEntry.getKey()));
            }
        }

        //merge names (places) and coords into one Map<>
        HashMap<String, ArrayList<String>> result = new HashMap<>();
        result.put("places", list_places);
        result.put("coords", list_coords);

        return result;
    }

    // sort unsorted arrays using Map<String, String>
    static <K,V extends Comparable<? super V>> SortedSet<Map.Entry<K,V>> entriesSortedByValues(Map<K,V> map) {

        SortedSet<Map.Entry<K,V>> sortedEntries = new TreeSet<>(
                (e1, e2) -> {
                    // Equal ids never compare as 0, so entries sharing an id are all kept instead
                    // of collapsing into one.
                    int res = e1.getValue().compareTo(e2.getValue());
                    // not properly return 0 due to multiple entries of the same suburb name
                    return res != 0 ? res : 1;
                }
        );
        sortedEntries.addAll(map.entrySet());
        return sortedEntries;
    }

    // base URL of the transport API: the "sydtimetable.server" setting, by default the real server
    static String GetServer() {
        return System.getProperty("sydtimetable.server", "https://transportnsw.info/web");
    }

    // retrieve project XML from project server
    static String GetDataFromURL(String url, final int repeatCount) {

        // Only EOFException retries. repeatCount starts at 0 and allows up to MAX_RETRIES retries,
        // so four attempts in all. Any other IOException returns null at once.
        InputStream is;
        try {
            URL murl = new URL(url);
            URLConnection urlConnection = murl.openConnection();
            urlConnection.setRequestProperty("Connection", "close");

            is = urlConnection.getInputStream();
            // closed on every path, which also releases the connection
            try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                String temp = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((temp = br.readLine()) != null) {
                    // readLine drops line breaks, so the XML is joined into one line; the parser
                    // does not need them.
                    stringBuilder.append(temp);
                }
                return stringBuilder.toString();
            }
        } catch (EOFException e) { // retry
            if (repeatCount < MAX_RETRIES)
                return GetDataFromURL(url, repeatCount + 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
