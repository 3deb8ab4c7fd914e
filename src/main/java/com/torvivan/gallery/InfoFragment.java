/*
 * Inflates the about screen, looks up its eleven text views, and makes two of them tappable links.
 * Each link gets an HTML anchor and a link movement method. The other nine views are only bound to
 * fields and keep whatever text the layout gives them.
 */
package com.torvivan.gallery;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivan.bengalikidsapp.R;

public class InfoFragment extends Fragment {

    TextView appInfo, appDetail, companyInfo, companyDetail, appLink, companyLink,
            companyAddress, headAddress, headMail, companyMail, contactInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_layout, container, false);
        appInfo = view.findViewById(R.id.Appinfo);
        appDetail = view.findViewById(R.id.Appdetail);
        companyInfo = view.findViewById(R.id.Compinfo);
        companyDetail = view.findViewById(R.id.Compdetail);
        appLink = view.findViewById(R.id.Link);
        companyLink = view.findViewById(R.id.Link1);
        companyAddress = view.findViewById(R.id.Compaddr);
        headAddress = view.findViewById(R.id.Headaddr);
        headMail = view.findViewById(R.id.Headmail);
        companyMail = view.findViewById(R.id.Compmail);
        contactInfo=view.findViewById(R.id.Contactinfo);
        // Without LinkMovementMethod, the anchor shows as styled text but a tap does nothing; the
        // method passes touches on URL spans to the link.
        appLink.setClickable(true);
        appLink.setMovementMethod(LinkMovementMethod.getInstance());
        String appLinkText = "<a href='https://play.google.com/store/apps/developer?id=Example+Studio'> Click Here.</a>";
        // Html.fromHtml turns the anchor into a URL span over its text, and a tap on that span
        // opens its target.
        appLink.setText(Html.fromHtml(appLinkText));
        companyLink.setClickable(true);
        companyLink.setMovementMethod(LinkMovementMethod.getInstance());
        String companyLinkText = "<a href='http://www.company.example/'>Click Here To Open Company Website.</a>";
        // Same pattern as the first link: the anchor text is parsed into a span, and the movement
        // method set just above makes it respond to taps.
        companyLink.setText(Html.fromHtml(companyLinkText));
        return view;
    }
}
