/*
 * Shows a list of ContactUser entries in a RecyclerView, inflating one check_ticketcontact_item
 * row per entry and displaying its name. onCreateViewHolder and onBindViewHolder delegate to
 * createContactViewHolder and bindContact, which cast the generic holder to the nested ViewHolder.
 * The list can be swapped with setContacts, and a null list reports zero items.
 */
package com.melvitra.kcwc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melvitra.kcwc.mvp.model.ContactUser;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<ContactUser> contacts;
    
    public CityAdapter(Context context, List<ContactUser> contacts) {
        
        this.context = context;
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);
    }
    
    public List<ContactUser> getContacts() {
        return contacts;
    }
    
    /**
     * Does not call any notify method, so the RecyclerView keeps showing old rows until the caller
     * refreshes it; returns this for chaining.
     */
    public CityAdapter setContacts(List<ContactUser> contacts) {
        this.contacts = contacts;
        return this;
    }
    
    
    public ViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.check_ticketcontact_item, parent, false));
    }
    
    public void bindContact(final ViewHolder holder, final int position) {
        ContactUser contact = contacts.get(position);
        holder.nameText.setText(contact.name);
        
        // The listener captures the position from bind time, so the toast shows the index the row
        // had when it was last bound.
        holder.contactItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Toast.makeText(context, "pos:" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    @Override public int getItemCount() {
        return null == contacts ? 0 : contacts.size();
    }
    
   
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View contactItem;
        TextView nameText;
        
        
        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.contact_name);
            contactItem = view.findViewById(R.id.contact_item);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces the nested ViewHolder type.
        bindContact((ViewHolder) holder, position);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }
    }
