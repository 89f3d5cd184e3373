package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private WheelOptions<T> t;



    /**
     * h must be assigned before t(...) runs, since t reads it throughout.
     */
    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.x);
        this.h = pickerOptions;
        t(pickerOptions.x);
    }

    // Inflates the layout and applies the picker options to the wheels
    private void t(Context context) {
        // These four calls run before the layout is inflated into e and before any i(...) lookup.
        q();
        n();
        l();
        m();
        // Without h.d, the default top bar is wired here. With h.d, the inflated view goes to
        // h.d.a, and title, buttons and colors are not set here.
        if (h.d == null) {
            LayoutInflater interInflater = LayoutInflater.from(context);
            interInflater.inflate(h.u, e);
            TextView tvTitle = (TextView) i(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) i(R.id.rv_topbar);
            Button btnSubmit = (Button) i(R.id.btnSubmit);
            Button btnCancel = (Button) i(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty h.y or h.z falls back to the library strings; an empty h.A gives an empty
            // title.
            btnSubmit.setText(TextUtils.isEmpty(h.y) ?
                context.getResources().getString(R.string.pickerview_submit) : h.y);
            btnCancel.setText(TextUtils.isEmpty(h.z) ?
                context.getResources().getString(R.string.pickerview_cancel) : h.z);
            tvTitle.setText(TextUtils.isEmpty(h.A) ? "" : h.A);
            btnSubmit.setTextColor(h.B);
            btnCancel.setTextColor(h.C);
            tvTitle.setTextColor(h.D);
            rvTopBar.setBackgroundColor(h.F);
            btnSubmit.setTextSize(h.G);
            btnCancel.setTextSize(h.G);
            tvTitle.setTextSize(h.H);
        } else {
            h.d.a(LayoutInflater.from(context).inflate(h.u, e));
        }
        LinearLayout llOptions = (LinearLayout) i(R.id.optionspicker);
        llOptions.setBackgroundColor(h.E);

        t = new WheelOptions<>(llOptions, h.q);
        if (h.c != null) {
            t.setOptionsSelectChangeListener(h.c);
        }

        t.t(h.I);
        t.m(h.T);
        t.h(h.U);

        t.n(h.e, h.f, h.g);
        t.u(h.k, h.l, h.m);
        t.j(h.n, h.o, h.p);
        t.v(h.R_2);
        // s is called on this picker, not on t.
        s(h.P);
        t.k(h.L);
        t.l(h.S);
        t.o(h.N);
        t.s(h.J);
        t.r(h.K);
        t.f(h.Q);

    }

    private void u() {
        if (t != null) {
            t.i(h.h, h.i, h.j);
        }
    }

    @Override
    public boolean o() {
        return h.O;
    }

    @Override
    public void onClick(View view) {
        // Only the submit and cancel buttons get tags and this listener. f() runs after either
        // branch, and on cancel h.b is called only when set.
        String tag = (String) view.getTag();
        if (tag.equals("submit")) {
            v();
        } else if (tag.equals("cancel") && h.b != null) {
            h.b.onClick(view);
        }
        f();
    }

    // Passes the current items of the three wheels to the listener h.a
    public void v() {
        if (h.a != null) {
            // Indexes 0 to 2 are read, so t.e() must return at least three items.
            int[] optionsCurrentItems = t.e();
            h.a.a(optionsCurrentItems[0], optionsCurrentItems[1],
                optionsCurrentItems[2], p);
        }
    }

    // Sets the data of the three wheels
    public void w(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // u() runs after q(...) so that t.i(h.h, h.i, h.j) acts on the new lists.
        t.p(false);
        t.q(options1Items, options2Items, options3Items);
        u();
    }

    // Sets the title text
    public void x(String title) {
        TextView pickerTitle = (TextView) i(R.id.tvTitle);
        // When the layout has no tvTitle, the title is left unset.
        if (pickerTitle != null) {
            pickerTitle.setText(title);
        }
    }
}
