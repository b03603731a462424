/*
 * Opens BanknotesActivity for one currency code, passing the code's letters as a string extra.
 */
package net.torvitec.exchanger.fragment.pair.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.fragment.images.BanknotesActivity;

public class BanknotesButtonOnClickListener implements View.OnClickListener {
    private Context context;
    private Code code;

    public BanknotesButtonOnClickListener(Context context, Code code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(context, BanknotesActivity.class);
        // BanknotesActivity must read this exact key. If either side renames it, the activity gets
        // no code.
        i.putExtra("banknotes.code", code.getLetters());
        context.startActivity(i);

    }
}
