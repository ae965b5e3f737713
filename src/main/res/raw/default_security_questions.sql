INSERT INTO security_question (id, title, language) VALUES
    ('503737fc-e2b4-4575-832c-89eb50227999', 'What was the name of your first pet?', 'en'),
    ('26bb2a67-baf0-4620-b977-f40525d9266c', 'In what city were you born?', 'en'),
    ('e44239a0-5f69-457b-9976-7a1af0f99f51', 'What was the make of your first car?', 'en'),
    ('c5501328-da97-49e0-945b-be21d4a82b51', 'What is your mother''s maiden name?', 'en'),
    ('bf746965-0689-4e49-ada1-ff7b19d7777e', 'What was the name of your elementary school?', 'en'),
    ('3ffb2b26-f56b-4c0a-9e18-1f7299b99263', 'What is the name of the street you grew up on?', 'en');
